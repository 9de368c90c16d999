/*
 * Binds the fragment_analyze_apps layout to fourteen typed fields and a ConstraintLayout root. The
 * fields include progress and text views, image views, nested layouts, a FrameLayout and a
 * ShimmerFrameLayout. inflate creates the view tree and bind resolves every child by id in a fixed
 * order, failing on the first one missing. getRoot returns the top view. Each instance holds
 * references only to views of its own inflated tree and never reassigns them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentAnalyzeAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View adDeviderLine;

  @NonNull
  public final ProgressBar analyzePB;

  @NonNull
  public final ImageView appPackageIV;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final ImageView rotationIV;

  @NonNull
  public final TextView scanningTV;

  /**
   * The field name is the camel-case form of the resource id shimmer_view_container, so renaming
   * the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView7;

  /**
   * Private. The only caller is bind, after each of the fourteen lookups has returned a non-null
   * view.
   */
  private FragmentAnalyzeAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adDeviderLine, @NonNull ProgressBar analyzePB, @NonNull ImageView appPackageIV,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout mainShimmerCV, @NonNull FrameLayout nativeAdFL,
      @NonNull TextView percentageTV, @NonNull ImageView rotationIV, @NonNull TextView scanningTV,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.adDeviderLine = adDeviderLine;
    this.analyzePB = analyzePB;
    this.appPackageIV = appPackageIV;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.imageView7 = imageView7;
    this.linearLayout7 = linearLayout7;
    this.mainShimmerCV = mainShimmerCV;
    this.nativeAdFL = nativeAdFL;
    this.percentageTV = percentageTV;
    this.rotationIV = rotationIV;
    this.scanningTV = scanningTV;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent container and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyzeAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root, which bind needs, rather
    // than the parent. Attaching is done separately, and only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_analyze_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id first, then looks it up, then breaks out of the labeled block on
      // null, so the id left in id after a break is the first missing one. If the view under an id
      // has another class than the declared local, the assignment throws ClassCastException
      // instead.
      id = R.id.adDeviderLine;
      View adDeviderLine = ViewBindings.findChildViewById(rootView, id);
      if (adDeviderLine == null) {
        break missingId;
      }

      id = R.id.analyzePB;
      ProgressBar analyzePB = ViewBindings.findChildViewById(rootView, id);
      if (analyzePB == null) {
        break missingId;
      }

      id = R.id.appPackageIV;
      ImageView appPackageIV = ViewBindings.findChildViewById(rootView, id);
      if (appPackageIV == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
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

      id = R.id.percentageTV;
      TextView percentageTV = ViewBindings.findChildViewById(rootView, id);
      if (percentageTV == null) {
        break missingId;
      }

      id = R.id.rotationIV;
      ImageView rotationIV = ViewBindings.findChildViewById(rootView, id);
      if (rotationIV == null) {
        break missingId;
      }

      id = R.id.scanningTV;
      TextView scanningTV = ViewBindings.findChildViewById(rootView, id);
      if (scanningTV == null) {
        break missingId;
      }

      // The only lookup here whose resource id is written in snake case. All the others match
      // their field names exactly.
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

      // Runs only when none of the fourteen lookups was null. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another class.
      return new FragmentAnalyzeAppsBinding((ConstraintLayout) rootView, adDeviderLine, analyzePB,
          appPackageIV, constraintLayout5, constraintLayout6, imageView7, linearLayout7,
          mainShimmerCV, nativeAdFL, percentageTV, rotationIV, scanningTV, shimmerViewContainer,
          textView7);
    }
    // Reached only by a break, and resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
