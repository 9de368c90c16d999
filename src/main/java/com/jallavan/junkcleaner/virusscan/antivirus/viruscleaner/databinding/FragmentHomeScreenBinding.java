/*
 * Declares the binding for the fragment_home_screen layout: thirty-six public view references plus
 * a bindable HomeScreenVM slot. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. Those calls return an instance of a concrete
 * subclass whose constructor fills the fields; FragmentHomeScreenBindingImpl is such a subclass.
 * Callers hand over the view model through setHomeScreenVM, which the subclass implements to store
 * it in mHomeScreenVM and schedule a rebind, and read it back with getHomeScreenVM.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.viewmodel.HomeScreenVM;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator;

/**
 * Abstract because the binding logic (dirty flags, executeBindings, setHomeScreenVM) lives in the
 * subclass. This type only fixes the set of fields and the factory methods.
 */
public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final View adViewDevider;

  @NonNull
  public final View adViewDevider1;

  @NonNull
  public final FrameLayout adaptiveBannerAdFL;

  @NonNull
  public final CardView appManagementCV;

  @NonNull
  public final CardView batteryInfoCV;

  @NonNull
  public final AppCompatButton btnCleanNow;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final FrameLayout cleanNowAnimArea;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CardView junkCleanCV;

  @NonNull
  public final LinearLayout linearColumnellipse228;

  @NonNull
  public final LinearLayout linearColumntextcleannow;

  @NonNull
  public final LinearLayout linearHomeScreen;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ConstraintLayout linearRowtextcleannow;

  @NonNull
  public final ConstraintLayout mainHomeLL;

  @NonNull
  public final LinearLayout mainShimmerCV;

  /**
   * percentageTV and txtFilesize are the only views whose text the subclass sets from the view
   * model. The other fields are just references filled in at construction.
   */
  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final CardView premiumCV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollViewScrollview;

  @NonNull
  public final CardView securityCV;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView subscribePremiumBtn;

  @NonNull
  public final TextView txtAppManagement;

  @NonNull
  public final TextView txtBatteryInfo;

  @NonNull
  public final TextView txtBatteryInfoDetails;

  @NonNull
  public final TextView txtDeleteJunkFil;

  @NonNull
  public final TextView txtDeleteSecurityFil;

  @NonNull
  public final TextView txtFilesize;

  @NonNull
  public final TextView txtInstalledApps;

  @NonNull
  public final TextView txtJunkClean;

  @NonNull
  public final TextView txtSecurityClean;

  @NonNull
  public final TextView txtTextcleannow;

  /**
   * The subclass's setHomeScreenVM stores the model here and executeBindings reads it. null is
   * allowed and leaves both bound text views without a model value.
   */
  @Bindable
  protected HomeScreenVM mHomeScreenVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass tracks;
   * FragmentHomeScreenBindingImpl passes 1, for the view model's homeScreenModel LiveData. The
   * view arguments arrive in the order the fields are declared and are stored unchanged.
   */
  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adViewDevider, View adViewDevider1, FrameLayout adaptiveBannerAdFL,
      CardView appManagementCV, CardView batteryInfoCV, AppCompatButton btnCleanNow,
      CircularProgressIndicator circularProgress, FrameLayout cleanNowAnimArea, ImageView imageView,
      ImageView imageView4, ImageView imageView5, CardView junkCleanCV,
      LinearLayout linearColumnellipse228, LinearLayout linearColumntextcleannow,
      LinearLayout linearHomeScreen, LinearLayout linearLayout6,
      ConstraintLayout linearRowtextcleannow, ConstraintLayout mainHomeLL,
      LinearLayout mainShimmerCV, TextView percentageTV, CardView premiumCV, ProgressBar progressBar,
      NestedScrollView scrollViewScrollview, CardView securityCV,
      ShimmerFrameLayout shimmerViewContainer, TextView subscribePremiumBtn,
      TextView txtAppManagement, TextView txtBatteryInfo, TextView txtBatteryInfoDetails,
      TextView txtDeleteJunkFil, TextView txtDeleteSecurityFil, TextView txtFilesize,
      TextView txtInstalledApps, TextView txtJunkClean, TextView txtSecurityClean,
      TextView txtTextcleannow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewDevider = adViewDevider;
    this.adViewDevider1 = adViewDevider1;
    this.adaptiveBannerAdFL = adaptiveBannerAdFL;
    this.appManagementCV = appManagementCV;
    this.batteryInfoCV = batteryInfoCV;
    this.btnCleanNow = btnCleanNow;
    this.circularProgress = circularProgress;
    this.cleanNowAnimArea = cleanNowAnimArea;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.junkCleanCV = junkCleanCV;
    this.linearColumnellipse228 = linearColumnellipse228;
    this.linearColumntextcleannow = linearColumntextcleannow;
    this.linearHomeScreen = linearHomeScreen;
    this.linearLayout6 = linearLayout6;
    this.linearRowtextcleannow = linearRowtextcleannow;
    this.mainHomeLL = mainHomeLL;
    this.mainShimmerCV = mainShimmerCV;
    this.percentageTV = percentageTV;
    this.premiumCV = premiumCV;
    this.progressBar = progressBar;
    this.scrollViewScrollview = scrollViewScrollview;
    this.securityCV = securityCV;
    this.shimmerViewContainer = shimmerViewContainer;
    this.subscribePremiumBtn = subscribePremiumBtn;
    this.txtAppManagement = txtAppManagement;
    this.txtBatteryInfo = txtBatteryInfo;
    this.txtBatteryInfoDetails = txtBatteryInfoDetails;
    this.txtDeleteJunkFil = txtDeleteJunkFil;
    this.txtDeleteSecurityFil = txtDeleteSecurityFil;
    this.txtFilesize = txtFilesize;
    this.txtInstalledApps = txtInstalledApps;
    this.txtJunkClean = txtJunkClean;
    this.txtSecurityClean = txtSecurityClean;
    this.txtTextcleannow = txtTextcleannow;
  }

  /**
   * The implementation also marks the binding dirty and requests a rebind, so the views show the
   * new model only after the pending rebind runs, not during this call.
   */
  public abstract void setHomeScreenVM(@Nullable HomeScreenVM homeScreenVM);

  @Nullable
  public HomeScreenVM getHomeScreenVM() {
    return mHomeScreenVM;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_screen into root, attaching it when attachToRoot is
    // true, and picks this binding's concrete subclass from the layout id.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: it delegates to the component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  /**
   * Wraps a root that was already inflated from fragment_home_screen instead of inflating a new
   * one.
   */
  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the subclass by layout id, so the view must come from
    // fragment_home_screen; the cast narrows the general result.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}
