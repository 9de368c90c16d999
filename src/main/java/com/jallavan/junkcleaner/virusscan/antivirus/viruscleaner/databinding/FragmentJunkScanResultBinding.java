/*
 * Binds the fragment_junk_scan_result layout, whose root is a ConstraintLayout, to eight typed
 * view fields. Both inflate overloads pass the new view to bind, which resolves each child by ID.
 * bind either returns a fully populated, unchanging instance or throws, naming the first ID it
 * could not find.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentJunkScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cleanCacheBtn;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the ID shimmer_view_container, so a failure for this field reports the
   * underscored name, not shimmerViewContainer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Typed as plain View, so any widget at that ID satisfies the lookup and no class check applies
   * to it.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentJunkScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cleanCacheBtn, @NonNull LinearLayoutCompat llTabLayout,
      @NonNull LinearLayout mainShimmerCV, @NonNull FrameLayout nativeAdFL,
      @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View view3,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cleanCacheBtn = cleanCacheBtn;
    this.llTabLayout = llTabLayout;
    this.mainShimmerCV = mainShimmerCV;
    this.nativeAdFL = nativeAdFL;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJunkScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root. It is added by
    // hand only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_junk_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkScanResultBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing breaks out and its ID is reported.
    int id;
    // id keeps the last ID tried, so after a break it names the child whose lookup failed.
    missingId: {
      id = R.id.cleanCacheBtn;
      // The generic lookup result is cast to MaterialButton here, so a different widget class at
      // this ID throws ClassCastException rather than reaching the error path.
      MaterialButton cleanCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheBtn == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayoutCompat llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.mainShimmerCV;
      LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerCV == null) {
        break missingId;
      }

      id = R.id.nativeAdFL;
      FrameLayout nativeAdFL = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentJunkScanResultBinding((ConstraintLayout) rootView, cleanCacheBtn,
          llTabLayout, mainShimmerCV, nativeAdFL, recyclerView, shimmerViewContainer, view3,
          viewPager);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
