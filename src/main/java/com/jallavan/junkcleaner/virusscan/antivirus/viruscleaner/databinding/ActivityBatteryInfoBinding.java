/*
 * Declares the typed handle for the activity_battery_info layout: one public final field per view
 * that has an id, plus a bindable slot for a BatteryInfoVM. The inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already
 * inflated from it. Either way the caller gets an instance of a concrete subclass, which fills the
 * fields through the protected constructor. Storing the view model is left to that subclass, since
 * the setter is abstract.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.viewmodel.BatteryInfoVM;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator;

/**
 * The fields are public and final, so callers reach the views directly. Each field is assigned
 * once in the constructor and never reassigned.
 */
@SuppressWarnings("unused")
public abstract class ActivityBatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryPercentageTV;

  @NonNull
  public final TextView batteryTimeTV;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final LinearLayout frameBatteryInfo;

  @NonNull
  public final ConstraintLayout frameStackarrowleft;

  @NonNull
  public final LinearLayout linearColumnbatteryinforma;

  @NonNull
  public final ConstraintLayout linearColumnrectangle4513;

  @NonNull
  public final LinearLayout linearRowarrowleft;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final Toolbar mainTB;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final RecyclerView recyclerBatteryInfo;

  @NonNull
  public final NestedScrollView scrollViewScrollview;

  @NonNull
  public final AppCompatSeekBar seekbar01;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View view3;

  /**
   * Holds the view model last passed to the subclass's setter. getBatteryInfoVM reads it back and
   * returns null until a model has been set.
   */
  @Bindable
  protected BatteryInfoVM mBatteryInfoVM;

  /**
   * Takes the views in the order the subclass resolves them. _localFieldCount is the number of
   * observable fields the base class tracks, and it goes straight to super before any view field
   * is assigned.
   */
  protected ActivityBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryPercentageTV, TextView batteryTimeTV, CircularProgressIndicator circularProgress,
      LinearLayout frameBatteryInfo, ConstraintLayout frameStackarrowleft,
      LinearLayout linearColumnbatteryinforma, ConstraintLayout linearColumnrectangle4513,
      LinearLayout linearRowarrowleft, LinearLayout mainShimmerCV, Toolbar mainTB,
      FrameLayout nativeAdFL, RecyclerView recyclerBatteryInfo, NestedScrollView scrollViewScrollview,
      AppCompatSeekBar seekbar01, ShimmerFrameLayout shimmerViewContainer, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryPercentageTV = batteryPercentageTV;
    this.batteryTimeTV = batteryTimeTV;
    this.circularProgress = circularProgress;
    this.frameBatteryInfo = frameBatteryInfo;
    this.frameStackarrowleft = frameStackarrowleft;
    this.linearColumnbatteryinforma = linearColumnbatteryinforma;
    this.linearColumnrectangle4513 = linearColumnrectangle4513;
    this.linearRowarrowleft = linearRowarrowleft;
    this.mainShimmerCV = mainShimmerCV;
    this.mainTB = mainTB;
    this.nativeAdFL = nativeAdFL;
    this.recyclerBatteryInfo = recyclerBatteryInfo;
    this.scrollViewScrollview = scrollViewScrollview;
    this.seekbar01 = seekbar01;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view3 = view3;
  }

  /**
   * Implemented by the subclass. Passing null replaces the stored model with null.
   */
  public abstract void setBatteryInfoVM(@Nullable BatteryInfoVM batteryInfoVM);

  @Nullable
  public BatteryInfoVM getBatteryInfoVM() {
    return mBatteryInfoVM;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless the app set
   * one.
   */
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. root and attachToRoot go through to the inflater, so
   * attachToRoot true adds the new tree under root.
   */
  @NonNull
  @Deprecated
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_battery_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so no parent's layout params are applied to the new
   * root.
   */
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_battery_info, null, false, component);
  }

  /**
   * Wraps an existing view from activity_battery_info instead of inflating a new one.
   */
  public static ActivityBatteryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id explicitly, so the lookup is done for activity_battery_info, and casts
   * the result to this type.
   */
  @Deprecated
  public static ActivityBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBatteryInfoBinding)bind(component, view, R.layout.activity_battery_info);
  }
}
