/*
 * Holds direct references to the views of the activity_battery_info_starting layout, whose root is
 * a ConstraintLayout. inflate creates that layout, optionally adds it to a parent, and then calls
 * bind. bind looks up every required id under the root in a fixed order. It either builds the
 * holder or throws NullPointerException naming the first id it could not find. Nothing here reads
 * or changes view state; callers use the public final fields after binding.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

@SuppressWarnings("unused")
public final class ActivityBatteryInfoStartingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adDeviderLine;

  @NonNull
  public final ProgressBar analyzePB;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final Toolbar mainTB;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ActivityBatteryInfoStartingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adDeviderLine, @NonNull ProgressBar analyzePB,
      @NonNull ConstraintLayout constraintLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout mainShimmerCV,
      @NonNull Toolbar mainTB, @NonNull FrameLayout nativeAdFL, @NonNull TextView percentageTV,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.adDeviderLine = adDeviderLine;
    this.analyzePB = analyzePB;
    this.constraintLayout6 = constraintLayout6;
    this.linearLayout7 = linearLayout7;
    this.lottieAnimationView = lottieAnimationView;
    this.mainShimmerCV = mainShimmerCV;
    this.mainTB = mainTB;
    this.nativeAdFL = nativeAdFL;
    this.percentageTV = percentageTV;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryInfoStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent's layout params are applied to the root until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryInfoStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_battery_info_starting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryInfoStartingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if adDeviderLine is found but analyzePB is not, the break happens with id equal to
    // R.id.analyzePB.
    missingId: {
      id = R.id.adDeviderLine;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      View adDeviderLine = ViewBindings.findChildViewById(rootView, id);
      if (adDeviderLine == null) {
        break missingId;
      }

      id = R.id.analyzePB;
      ProgressBar analyzePB = ViewBindings.findChildViewById(rootView, id);
      if (analyzePB == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mainShimmerCV;
      LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerCV == null) {
        break missingId;
      }

      id = R.id.mainTB;
      Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
      if (mainTB == null) {
        break missingId;
      }

      id = R.id.nativeAdFL;
      FrameLayout nativeAdFL = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFL == null) {
        break missingId;
      }

      id = R.id.percentageTV;
      TextView percentageTV = ViewBindings.findChildViewById(rootView, id);
      if (percentageTV == null) {
        break missingId;
      }

      // The XML id here is shimmer_view_container, while the field is named shimmerViewContainer.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityBatteryInfoStartingBinding((ConstraintLayout) rootView, adDeviderLine,
          analyzePB, constraintLayout6, linearLayout7, lottieAnimationView, mainShimmerCV, mainTB,
          nativeAdFL, percentageTV, shimmerViewContainer, textView7);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, e.g. one ending
    // in id/analyzePB, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
