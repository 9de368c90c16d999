/*
 * Declares the view fields and the BatteryInfoRowModel variable for the row_battery_info layout,
 * for the data-binding library. Its factory methods leave inflation and binding to
 * ViewDataBinding, using the default component when none is given. Storing the model and
 * refreshing views is left to a subclass through the abstract setter.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.model.BatteryInfoRowModel;

public abstract class RowBatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton iconIV;

  @NonNull
  public final ConstraintLayout linearRow3856v;

  @NonNull
  public final LinearLayout linearRowcursor;

  @NonNull
  public final TextView voltageTV;

  @NonNull
  public final TextView voltageValueTV;

  /**
   * Bindable model that the subclass setter assigns; it may be null, and it is read back through
   * the getter.
   */
  @Bindable
  protected BatteryInfoRowModel mBatteryInfoRowModel;

  /**
   * Receives views that the subclass has already located and passes the field count on to
   * ViewDataBinding.
   */
  protected RowBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton iconIV, ConstraintLayout linearRow3856v, LinearLayout linearRowcursor,
      TextView voltageTV, TextView voltageValueTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.linearRow3856v = linearRow3856v;
    this.linearRowcursor = linearRowcursor;
    this.voltageTV = voltageTV;
    this.voltageValueTV = voltageValueTV;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setBatteryInfoRowModel(@Nullable BatteryInfoRowModel batteryInfoRowModel);

  @Nullable
  public BatteryInfoRowModel getBatteryInfoRowModel() {
    return mBatteryInfoRowModel;
  }

  @NonNull
  public static RowBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that have no component use the same path as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and builds the binding class registered for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<RowBatteryInfoBinding>inflateInternal(inflater, R.layout.row_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static RowBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<RowBatteryInfoBinding>inflateInternal(inflater, R.layout.row_battery_info, null, false, component);
  }

  public static RowBatteryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding for this layout id, and it is cast to this type
    // here.
    return (RowBatteryInfoBinding)bind(component, view, R.layout.row_battery_info);
  }
}
