/*
 * Declares the view fields and the HistoryRowModel variable for the row_history layout, for the
 * data-binding library. Its inflate and bind overloads route to ViewDataBinding with the default
 * component unless one is supplied. Storing the model and writing values into the views are left
 * to a subclass through the abstract setter.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.data.model.HistoryRowModel;

public abstract class RowHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton icon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearRowalarm;

  @NonNull
  public final ConstraintLayout linearRowccounter;

  @NonNull
  public final TextView value;

  /**
   * Bindable model kept by the subclass setter; it may be null and is returned unchanged by the
   * getter.
   */
  @Bindable
  protected HistoryRowModel mHistoryRowModel;

  /**
   * Receives the located views from the subclass and passes the field count on to ViewDataBinding.
   */
  protected RowHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton icon, View indicator, TextView label, LinearLayout linearRowalarm,
      ConstraintLayout linearRowccounter, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.indicator = indicator;
    this.label = label;
    this.linearRowalarm = linearRowalarm;
    this.linearRowccounter = linearRowccounter;
    this.value = value;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind; null is allowed.
   */
  public abstract void setHistoryRowModel(@Nullable HistoryRowModel historyRowModel);

  @Nullable
  public HistoryRowModel getHistoryRowModel() {
    return mHistoryRowModel;
  }

  @NonNull
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call takes the same path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHistoryBinding>inflateInternal(inflater, R.layout.row_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<RowHistoryBinding>inflateInternal(inflater, R.layout.row_history, null, false, component);
  }

  public static RowHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through the library and casts the general result to this type
    // for the row_history layout.
    return (RowHistoryBinding)bind(component, view, R.layout.row_history);
  }
}
