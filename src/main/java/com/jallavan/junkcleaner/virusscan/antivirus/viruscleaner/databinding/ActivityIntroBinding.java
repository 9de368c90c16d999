/*
 * Declares the data-binding contract for the activity_intro layout: public references to its views
 * plus one bindable view-model variable of type IntroVM. A subclass does the concrete wiring: it
 * implements setIntroVM and fills these fields from the inflated tree. All the static inflate and
 * bind overloads funnel into ViewDataBinding's internal factory with the layout id. They use the
 * default binding component unless a component is passed in. Callers set the view model after
 * inflating so the subclass can push its values into the views.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroVM;

@SuppressWarnings("unused")
public abstract class ActivityIntroBinding extends ViewDataBinding {
  /**
   * Backing store for the bound view model, written by the subclass's setIntroVM and read by
   * getIntroVM; null until a view model is set.
   */
  @Bindable
  protected IntroVM mIntroVM;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final View adViewDevider;

  @NonNull
  public final ConstraintLayout adaptiveBannerAdCL;

  @NonNull
  public final FrameLayout adaptiveBannerAdFL;

  @NonNull
  public final LinearLayout collapsableBannerAdView;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imagePlane;

  @NonNull
  public final ProgressBar introPB;

  @NonNull
  public final LinearLayout linearColumnrectangle4578;

  @NonNull
  public final LinearLayout linearLoadingBar;

  @NonNull
  public final LinearLayout linearRowloading;

  @NonNull
  public final LottieAnimationView lottieAV;

  @NonNull
  public final ConstraintLayout mainBG;

  @NonNull
  public final ImageView mainIV;

  @NonNull
  public final LinearLayout mainShimmerBannerCV;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final ShimmerFrameLayout shimmerViewBannerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtSeventyFive;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already resolved from the inflated layout, in parameter order.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAttribution, View adViewDevider, ConstraintLayout adaptiveBannerAdCL,
      FrameLayout adaptiveBannerAdFL, LinearLayout collapsableBannerAdView,
      ConstraintLayout constraintLayout9, ImageView imagePlane, ProgressBar introPB,
      LinearLayout linearColumnrectangle4578, LinearLayout linearLoadingBar,
      LinearLayout linearRowloading, LottieAnimationView lottieAV, ConstraintLayout mainBG,
      ImageView mainIV, LinearLayout mainShimmerBannerCV, LinearLayout mainShimmerCV,
      FrameLayout nativeAdFL, ShimmerFrameLayout shimmerViewBannerContainer,
      ShimmerFrameLayout shimmerViewContainer, TextView textView9, TextView txtLoading,
      TextView txtSeventyFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAttribution = adAttribution;
    this.adViewDevider = adViewDevider;
    this.adaptiveBannerAdCL = adaptiveBannerAdCL;
    this.adaptiveBannerAdFL = adaptiveBannerAdFL;
    this.collapsableBannerAdView = collapsableBannerAdView;
    this.constraintLayout9 = constraintLayout9;
    this.imagePlane = imagePlane;
    this.introPB = introPB;
    this.linearColumnrectangle4578 = linearColumnrectangle4578;
    this.linearLoadingBar = linearLoadingBar;
    this.linearRowloading = linearRowloading;
    this.lottieAV = lottieAV;
    this.mainBG = mainBG;
    this.mainIV = mainIV;
    this.mainShimmerBannerCV = mainShimmerBannerCV;
    this.mainShimmerCV = mainShimmerCV;
    this.nativeAdFL = nativeAdFL;
    this.shimmerViewBannerContainer = shimmerViewBannerContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView9 = textView9;
    this.txtLoading = txtLoading;
    this.txtSeventyFive = txtSeventyFive;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the bound texts refresh.
   */
  public abstract void setIntroVM(@Nullable IntroVM introVM);

  @Nullable
  public IntroVM getIntroVM() {
    return mIntroVM;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_intro and returns the concrete binding registered
    // for that layout; with attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and its XML layout params are not
    // applied.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from activity_intro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id; the cast is needed because it returns
    // the general ViewDataBinding type.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
