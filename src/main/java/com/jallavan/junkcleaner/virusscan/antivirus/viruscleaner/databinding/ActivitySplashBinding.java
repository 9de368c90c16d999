/*
 * Declares the data-binding contract for the activity_splash layout: thirty-two final view
 * references, one bindable SplashVM variable, and static inflate and bind factories. The factories
 * pass the layout id to ViewDataBinding, which creates a concrete subclass
 * (ActivitySplashBindingImpl in this document) that fills the fields and keeps bound expressions
 * current. Callers inflate or bind, then supply a view model through setSplashVM, and getSplashVM
 * returns whatever was last stored, null before any set.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.viewmodel.SplashVM;

/**
 * Holds only the view fields and the variable, while dirty tracking, the setter and the binding
 * pass live in subclasses.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView ConsentRequiredTV;

  @NonNull
  public final TextView adsMayContainAd;

  @NonNull
  public final ConstraintLayout btnConsentCL;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView consentDetailsTV;

  @NonNull
  public final FrameLayout consentFormFL;

  @NonNull
  public final TextView consentPrivacyPolicyTV;

  @NonNull
  public final TextView consentTV;

  @NonNull
  public final MaterialButton consentTapButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView declineConsentTV;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameSplash;

  @NonNull
  public final ImageView imagePlane;

  @NonNull
  public final ImageView imagePlanes;

  @NonNull
  public final ImageView imagePlanes1;

  @NonNull
  public final LinearLayout linearColumngroup;

  @NonNull
  public final LinearLayout linearColumnrectangle4578;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLoadingBar;

  @NonNull
  public final LinearLayout linearRowloading;

  @NonNull
  public final ScrollView scrollViewScrollview;

  @NonNull
  public final ImageView splashConsentIV;

  @NonNull
  public final ImageView splashIV;

  @NonNull
  public final FrameLayout splashMainLL;

  @NonNull
  public final ProgressBar splashPB;

  @NonNull
  public final ImageView subscribeBtnIV;

  @NonNull
  public final TextView lorleBexPrivacyPolicyTV;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtJallaVan;

  @NonNull
  public final TextView txtJallaVanConsent;

  /**
   * This is the one view whose content the layout sets from data, and the subclass writes the view
   * model's text into it on each binding pass.
   */
  @NonNull
  public final TextView txtSeventyFive;

  @Bindable
  protected SplashVM mSplashVM;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and
   * ActivitySplashBindingImpl passes 1 for its single LiveData. The view arguments arrive in field
   * order and are assigned unchanged.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ConsentRequiredTV, TextView adsMayContainAd, ConstraintLayout btnConsentCL,
      TextView btnSubscribe, TextView consentDetailsTV, FrameLayout consentFormFL,
      TextView consentPrivacyPolicyTV, TextView consentTV, MaterialButton consentTapButton,
      ConstraintLayout constraintLayout, TextView declineConsentTV, FrameLayout frameLayout,
      FrameLayout frameSplash, ImageView imagePlane, ImageView imagePlanes, ImageView imagePlanes1,
      LinearLayout linearColumngroup, LinearLayout linearColumnrectangle4578,
      LinearLayout linearLayout8, LinearLayout linearLoadingBar, LinearLayout linearRowloading,
      ScrollView scrollViewScrollview, ImageView splashConsentIV,
      ImageView splashIV, FrameLayout splashMainLL, ProgressBar splashPB, ImageView subscribeBtnIV,
      TextView lorleBexPrivacyPolicyTV, TextView txtLoading, TextView txtJallaVan,
      TextView txtJallaVanConsent, TextView txtSeventyFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConsentRequiredTV = ConsentRequiredTV;
    this.adsMayContainAd = adsMayContainAd;
    this.btnConsentCL = btnConsentCL;
    this.btnSubscribe = btnSubscribe;
    this.consentDetailsTV = consentDetailsTV;
    this.consentFormFL = consentFormFL;
    this.consentPrivacyPolicyTV = consentPrivacyPolicyTV;
    this.consentTV = consentTV;
    this.consentTapButton = consentTapButton;
    this.constraintLayout = constraintLayout;
    this.declineConsentTV = declineConsentTV;
    this.frameLayout = frameLayout;
    this.frameSplash = frameSplash;
    this.imagePlane = imagePlane;
    this.imagePlanes = imagePlanes;
    this.imagePlanes1 = imagePlanes1;
    this.linearColumngroup = linearColumngroup;
    this.linearColumnrectangle4578 = linearColumnrectangle4578;
    this.linearLayout8 = linearLayout8;
    this.linearLoadingBar = linearLoadingBar;
    this.linearRowloading = linearRowloading;
    this.scrollViewScrollview = scrollViewScrollview;
    this.splashConsentIV = splashConsentIV;
    this.splashIV = splashIV;
    this.splashMainLL = splashMainLL;
    this.splashPB = splashPB;
    this.subscribeBtnIV = subscribeBtnIV;
    this.lorleBexPrivacyPolicyTV = lorleBexPrivacyPolicyTV;
    this.txtLoading = txtLoading;
    this.txtJallaVan = txtJallaVan;
    this.txtJallaVanConsent = txtJallaVanConsent;
    this.txtSeventyFive = txtSeventyFive;
  }

  /**
   * Implementations must store the model, mark it dirty and schedule a rebind, and a null model
   * makes the next pass bind null text.
   */
  public abstract void setSplashVM(@Nullable SplashVM splashVM);

  @Nullable
  public SplashVM getSplashVM() {
    return mSplashVM;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so most callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, and this
    // deprecated overload lets a caller pass a specific component instead of the default.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container-derived layout params and remains
    // detached.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed explicitly so the lookup yields a binding for activity_splash, which
    // the cast then narrows to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
