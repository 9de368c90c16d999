/*
 * Declares the data-binding type for the battery-charge history screen: six child views plus a
 * bindable HistoryVM variable. The concrete subclass decides how the variable is stored and
 * applied. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind.
 * When the caller supplies no component, they use DataBindingUtil's default component.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.data.viewmodel.HistoryVM;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout batteryContainer;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final Toolbar mainTB;

  @NonNull
  public final TextView select;

  @NonNull
  public final FrameLayout tabBarFL;

  /**
   * Written by setHistoryVM in the subclass and returned unchanged by getHistoryVM; null until a
   * view model is set.
   */
  @Bindable
  protected HistoryVM mHistoryVM;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout batteryContainer, TextView item1, TextView item2, Toolbar mainTB, TextView select,
      FrameLayout tabBarFL) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryContainer = batteryContainer;
    this.item1 = item1;
    this.item2 = item2;
    this.mainTB = mainTB;
    this.select = select;
    this.tabBarFL = tabBarFL;
  }

  public abstract void setHistoryVM(@Nullable HistoryVM historyVM);

  @Nullable
  public HistoryVM getHistoryVM() {
    return mHistoryVM;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with DataBindingUtil's default component, which is null
    // unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding lookup for R.layout.activity_history producing an object of
    // this type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
