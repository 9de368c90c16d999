/*
 * Declares the typed view holder for the toolbox screen layout, with one final field per
 * identified view plus a bindable ToolboxVM slot. Every static inflate and bind entry point ends
 * in a ViewDataBinding helper called with R.layout.activity_toolbox, and that helper builds the
 * concrete subclass that supplies the setter. Callers obtain an instance through one of these
 * factories and then hand it a view model through setToolboxVM. getToolboxVM only reads back
 * whatever the subclass stored.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.viewmodel.ToolboxVM;

/**
 * Abstract because the variable setter and the binding logic live in a subclass; this class only
 * fixes the field set and the factories.
 */
public abstract class ActivityToolboxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appManagementLL;

  @NonNull
  public final ConstraintLayout batteryInfoLL;

  @NonNull
  public final LinearLayout chargeHistoryLL;

  @NonNull
  public final ConstraintLayout deepAntivirusLL;

  @NonNull
  public final LinearLayout deepCleanLL;

  @NonNull
  public final ConstraintLayout duplicateFileCleanerLL;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout largeFileCleanerLL;

  @NonNull
  public final LinearLayout linearColumnbatterystatus;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final FrameLayout mainToolBoxFL;

  @NonNull
  public final LinearLayout notificationCleanerLL;

  @NonNull
  public final ConstraintLayout premiumCV;

  @NonNull
  public final ScrollView scrollViewScrollview;

  @NonNull
  public final MaterialButton subscribePremiumBtn;

  @NonNull
  public final TextView txtBatteryStatus;

  /**
   * Bindable view model reference, assigned by the subclass's setter and null until a model is
   * set; it is protected so the subclass can write it directly.
   */
  @Bindable
  protected ToolboxVM mToolboxVM;

  /**
   * Receives every view already located by the caller and stores each one unchanged. The three
   * leading arguments go straight to ViewDataBinding, where _localFieldCount sizes the table of
   * observed fields.
   */
  protected ActivityToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appManagementLL, ConstraintLayout batteryInfoLL,
      LinearLayout chargeHistoryLL, ConstraintLayout deepAntivirusLL,
      LinearLayout deepCleanLL, ConstraintLayout duplicateFileCleanerLL,
      ImageButton imageButton2, ImageView imageView5, LinearLayout largeFileCleanerLL,
      LinearLayout linearColumnbatterystatus, LinearLayout linearLayout6,
      FrameLayout mainToolBoxFL, LinearLayout notificationCleanerLL,
      ConstraintLayout premiumCV, ScrollView scrollViewScrollview,
      MaterialButton subscribePremiumBtn, TextView txtBatteryStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appManagementLL = appManagementLL;
    this.batteryInfoLL = batteryInfoLL;
    this.chargeHistoryLL = chargeHistoryLL;
    this.deepAntivirusLL = deepAntivirusLL;
    this.deepCleanLL = deepCleanLL;
    this.duplicateFileCleanerLL = duplicateFileCleanerLL;
    this.imageButton2 = imageButton2;
    this.imageView5 = imageView5;
    this.largeFileCleanerLL = largeFileCleanerLL;
    this.linearColumnbatterystatus = linearColumnbatterystatus;
    this.linearLayout6 = linearLayout6;
    this.mainToolBoxFL = mainToolBoxFL;
    this.notificationCleanerLL = notificationCleanerLL;
    this.premiumCV = premiumCV;
    this.scrollViewScrollview = scrollViewScrollview;
    this.subscribePremiumBtn = subscribePremiumBtn;
    this.txtBatteryStatus = txtBatteryStatus;
  }

  /**
   * Implemented by the subclass, which decides whether storing a new model also schedules a
   * rebind.
   */
  public abstract void setToolboxVM(@Nullable ToolboxVM toolboxVM);

  @Nullable
  public ToolboxVM getToolboxVM() {
    return mToolboxVM;
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so any component registered through
    // DataBindingUtil applies to this binding as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_toolbox and returns the binding instance that the data-binding
    // runtime creates for that layout. When attachToRoot is true, the inflated tree is added to
    // root.
    return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater, R.layout.activity_toolbox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without layout params from any
    // container and the caller must attach getRoot itself.
    return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater, R.layout.activity_toolbox, null, false, component);
  }

  @NonNull
  public static ActivityToolboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast relies on that view having been inflated
    // from R.layout.activity_toolbox.
    return (ActivityToolboxBinding)bind(component, view, R.layout.activity_toolbox);
  }
}
