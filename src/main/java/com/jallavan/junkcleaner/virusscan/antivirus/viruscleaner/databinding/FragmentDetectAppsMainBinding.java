/*
 * Holds typed references to the eight views of the fragment_detect_apps_main layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the layout, attach it to a parent when asked,
 * and then pass the root to bind. bind looks up each child by id and builds an instance only when
 * all eight are found. The fields are final and are set only in the private constructor, so every
 * instance comes from bind and has all its views non-null.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentDetectAppsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appsLL;

  @NonNull
  public final LinearLayout beforeDeletingLL;

  @NonNull
  public final LottieAnimationView lavDelete;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final TabLayout mainTL;

  @NonNull
  public final ViewPager2 mainVP;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentDetectAppsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appsLL, @NonNull LinearLayout beforeDeletingLL,
      @NonNull LottieAnimationView lavDelete, @NonNull LinearLayout mainShimmerCV,
      @NonNull TabLayout mainTL, @NonNull ViewPager2 mainVP, @NonNull FrameLayout nativeAdFL,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.appsLL = appsLL;
    this.beforeDeletingLL = beforeDeletingLL;
    this.lavDelete = lavDelete;
    this.mainShimmerCV = mainShimmerCV;
    this.mainTL = mainTL;
    this.mainVP = mainVP;
    this.nativeAdFL = nativeAdFL;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectAppsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectAppsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // the addView below does the attaching. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detect_apps_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectAppsMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if appsLL and
    // beforeDeletingLL are found but lav_delete is not, the block exits with id equal to
    // R.id.lav_delete and the later views are never searched.
    missingId: {
      id = R.id.appsLL;
      LinearLayout appsLL = ViewBindings.findChildViewById(rootView, id);
      if (appsLL == null) {
        break missingId;
      }

      id = R.id.beforeDeletingLL;
      LinearLayout beforeDeletingLL = ViewBindings.findChildViewById(rootView, id);
      if (beforeDeletingLL == null) {
        break missingId;
      }

      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      id = R.id.mainShimmerCV;
      LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerCV == null) {
        break missingId;
      }

      id = R.id.mainTL;
      TabLayout mainTL = ViewBindings.findChildViewById(rootView, id);
      if (mainTL == null) {
        break missingId;
      }

      id = R.id.mainVP;
      ViewPager2 mainVP = ViewBindings.findChildViewById(rootView, id);
      if (mainVP == null) {
        break missingId;
      }

      id = R.id.nativeAdFL;
      FrameLayout nativeAdFL = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFL == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root view itself to be
      // a ConstraintLayout.
      return new FragmentDetectAppsMainBinding((ConstraintLayout) rootView, appsLL,
          beforeDeletingLL, lavDelete, mainShimmerCV, mainTL, mainVP, nativeAdFL,
          shimmerViewContainer);
    }
    // The numeric id is turned into its resource name, so the exception message names the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
