/*
 * Declares the view references and the VirusReportVM variable of the activity_main_common_list
 * layout on top of ViewDataBinding. The class is abstract; storing the variable and running
 * bindings are left to ActivityMainCommonListBindingImpl. Static inflate and bind methods are the
 * entry points. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The thirty-two view
 * fields are final and set once in the constructor, while mVirusReportVM is written by
 * setVirusReportVM in the subclass.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.viewmodel.VirusReportVM;

public abstract class ActivityMainCommonListBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPhonesCleanedTV;

  @NonNull
  public final MaterialCardView antivirusMCV;

  @NonNull
  public final TextView appCompatTextView;

  @NonNull
  public final MaterialCardView batterMCV;

  @NonNull
  public final ImageView cancelRL;

  @NonNull
  public final TextView completeScanTV;

  @NonNull
  public final LinearLayout deepCleanLL;

  @NonNull
  public final MaterialCardView deepCleanMCV;

  @NonNull
  public final MaterialCardView duplicatesMCV;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MaterialCardView junkCleanMCV;

  @NonNull
  public final MaterialCardView largerFilesMCV;

  @NonNull
  public final LottieAnimationView lavDone;

  @NonNull
  public final LinearLayout linearColumnarrowleft;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ConstraintLayout llNestedCpu;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final MaterialCardView mcvManageApps;

  @NonNull
  public final LinearLayout mcvRateUs;

  @NonNull
  public final TextView noRiskyFilesTV;

  @NonNull
  public final NestedScrollView nsNestedCpu;

  @NonNull
  public final CardView premiumCV;

  @NonNull
  public final MaterialButton rateBtnTV;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final MaterialButton subscribePremiumBtn;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView txtThanksforyour;

  @Bindable
  protected VirusReportVM mVirusReportVM;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks,
   * and the subclass passes 0. The views arrive already resolved and are assigned to the fields in
   * parameter order.
   */
  protected ActivityMainCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allPhonesCleanedTV, MaterialCardView antivirusMCV, TextView appCompatTextView,
      MaterialCardView batterMCV, ImageView cancelRL, TextView completeScanTV,
      LinearLayout deepCleanLL, MaterialCardView deepCleanMCV, MaterialCardView duplicatesMCV,
      ImageView imageView5, MaterialCardView junkCleanMCV, MaterialCardView largerFilesMCV,
      LottieAnimationView lavDone, LinearLayout linearColumnarrowleft, LinearLayout linearLayout10,
      LinearLayout linearLayout6, ConstraintLayout llNestedCpu, LinearLayout mainLL,
      MaterialCardView mcvManageApps, LinearLayout mcvRateUs, TextView noRiskyFilesTV,
      NestedScrollView nsNestedCpu, CardView premiumCV, MaterialButton rateBtnTV, ImageView star1,
      ImageView star2, ImageView star3, ImageView star4, ImageView star5,
      MaterialButton subscribePremiumBtn, Toolbar tbMain, TextView txtThanksforyour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPhonesCleanedTV = allPhonesCleanedTV;
    this.antivirusMCV = antivirusMCV;
    this.appCompatTextView = appCompatTextView;
    this.batterMCV = batterMCV;
    this.cancelRL = cancelRL;
    this.completeScanTV = completeScanTV;
    this.deepCleanLL = deepCleanLL;
    this.deepCleanMCV = deepCleanMCV;
    this.duplicatesMCV = duplicatesMCV;
    this.imageView5 = imageView5;
    this.junkCleanMCV = junkCleanMCV;
    this.largerFilesMCV = largerFilesMCV;
    this.lavDone = lavDone;
    this.linearColumnarrowleft = linearColumnarrowleft;
    this.linearLayout10 = linearLayout10;
    this.linearLayout6 = linearLayout6;
    this.llNestedCpu = llNestedCpu;
    this.mainLL = mainLL;
    this.mcvManageApps = mcvManageApps;
    this.mcvRateUs = mcvRateUs;
    this.noRiskyFilesTV = noRiskyFilesTV;
    this.nsNestedCpu = nsNestedCpu;
    this.premiumCV = premiumCV;
    this.rateBtnTV = rateBtnTV;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.subscribePremiumBtn = subscribePremiumBtn;
    this.tbMain = tbMain;
    this.txtThanksforyour = txtThanksforyour;
  }

  /**
   * Subclasses decide how storing the model affects the views; setVariable in the subclass also
   * ends up here.
   */
  public abstract void setVirusReportVM(@Nullable VirusReportVM virusReportVM);

  @Nullable
  public VirusReportVM getVirusReportVM() {
    return mVirusReportVM;
  }

  /**
   * Forwards with the default component, so callers can avoid the deprecated overload.
   */
  @NonNull
  public static ActivityMainCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main_common_list into root as attachToRoot asks and
    // returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<ActivityMainCommonListBinding>inflateInternal(inflater, R.layout.activity_main_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainCommonListBinding>inflateInternal(inflater, R.layout.activity_main_common_list, null, false, component);
  }

  /**
   * Binds an existing view tree; view should be the root inflated from activity_main_common_list.
   */
  public static ActivityMainCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create; the cast assumes the
    // result belongs to this layout.
    return (ActivityMainCommonListBinding)bind(component, view, R.layout.activity_main_common_list);
  }
}
