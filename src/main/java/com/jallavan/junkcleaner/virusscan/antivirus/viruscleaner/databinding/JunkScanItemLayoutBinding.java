/*
 * Declares the data-binding base for junk_scan_item_layout: three typed child views, a separator
 * view and one bindable JunkDataModel variable. Behaviour such as setItem lives in a subclass. The
 * static inflate and bind methods route through ViewDataBinding, which picks the concrete binding
 * from the layout id. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkDataModel;

public abstract class JunkScanItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View itemLineView;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvSize;

  /**
   * Holds the last value given to setItem. getItem reads it, and so does the subclass when it
   * pushes the title and size into the text views. It may be null, in which case both texts are
   * set to null.
   */
  @Bindable
  protected JunkDataModel mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
   * zero.
   */
  protected JunkScanItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemLineView, LinearLayout mainLL, TextView textViewTitle, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLineView = itemLineView;
    this.mainLL = mainLL;
    this.textViewTitle = textViewTitle;
    this.tvSize = tvSize;
  }

  public abstract void setItem(@Nullable JunkDataModel Item);

  @Nullable
  public JunkDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static JunkScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate paths reach inflateInternal with the same layout id. Here attachToRoot is
    // handed straight to the library instead of being applied with a manual addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JunkScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JunkScanItemLayoutBinding>inflateInternal(inflater, R.layout.junk_scan_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JunkScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JunkScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JunkScanItemLayoutBinding>inflateInternal(inflater, R.layout.junk_scan_item_layout, null, false, component);
  }

  @NonNull
  public static JunkScanItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JunkScanItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id producing this binding type for the given view.
    return (JunkScanItemLayoutBinding)bind(component, view, R.layout.junk_scan_item_layout);
  }
}
