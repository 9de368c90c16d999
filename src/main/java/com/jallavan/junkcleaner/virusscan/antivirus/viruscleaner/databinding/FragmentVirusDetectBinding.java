/*
 * Wraps the fragment_virus_detect layout in typed references to its views, so callers skip
 * repeated lookups. A caller gets an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or calls bind directly on a view already inflated from that
 * layout. bind resolves each required child by id in a fixed order. It stops at the first one it
 * cannot find and throws with that id's resource name; otherwise it passes every reference to the
 * private constructor. The root itself is exposed both through getRoot and as the virusJunkBg
 * field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * Instances come only from inflate or bind, since the constructor is private. Every field is final
 * and set once, so later changes to the view hierarchy are not picked up by an existing binding.
 */
public final class FragmentVirusDetectBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the inflated layout, returned by getRoot; it is the same object as
   * virusJunkBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvFileTitle;

  @NonNull
  public final AppCompatTextView actvFilename;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final TextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvScanning;

  @NonNull
  public final View adDeviderLine;

  @NonNull
  public final LottieAnimationView lavAntivirus;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat6;

  @NonNull
  public final LinearLayout linearRowloading;

  @NonNull
  public final LinearLayout loadingLL;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbScanning;

  @NonNull
  public final LinearLayout progressBarLL;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvProgressing;

  @NonNull
  public final TextView txtLoading;

  /**
   * Not looked up by id: bind casts the root view to fill this, so it and rootView refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout virusJunkBg;

  /**
   * Only stores references; every null check and the root cast happen in bind before this is
   * reached, which is why each parameter can carry NonNull.
   */
  private FragmentVirusDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvFileTitle,
      @NonNull AppCompatTextView actvFilename, @NonNull AppCompatTextView actvName,
      @NonNull TextView actvPercentage, @NonNull AppCompatTextView actvScanning,
      @NonNull View adDeviderLine, @NonNull LottieAnimationView lavAntivirus,
      @NonNull LinearLayoutCompat linearLayoutCompat6, @NonNull LinearLayout linearRowloading,
      @NonNull LinearLayout loadingLL, @NonNull ConstraintLayout mainCL,
      @NonNull LinearLayout mainShimmerCV, @NonNull FrameLayout nativeAdFL,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbScanning, @NonNull LinearLayout progressBarLL,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvProgressing,
      @NonNull TextView txtLoading, @NonNull ConstraintLayout virusJunkBg) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvFileTitle = actvFileTitle;
    this.actvFilename = actvFilename;
    this.actvName = actvName;
    this.actvPercentage = actvPercentage;
    this.actvScanning = actvScanning;
    this.adDeviderLine = adDeviderLine;
    this.lavAntivirus = lavAntivirus;
    this.linearLayoutCompat6 = linearLayoutCompat6;
    this.linearRowloading = linearRowloading;
    this.loadingLL = loadingLL;
    this.mainCL = mainCL;
    this.mainShimmerCV = mainShimmerCV;
    this.nativeAdFL = nativeAdFL;
    this.nestedScrollView = nestedScrollView;
    this.pbLoading = pbLoading;
    this.pbScanning = pbScanning;
    this.progressBarLL = progressBarLL;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvProgressing = tvProgressing;
    this.txtLoading = txtLoading;
    this.virusJunkBg = virusJunkBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirusDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container; use the
    // three-argument form when the views go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirusDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while still returning the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_virus_detect, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirusDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight to the error code after the block, and only a
    // full pass reaches the return inside it. Because checks run in the listed order, when
    // aciv_icon and txtLoading are both absent the error names aciv_icon.
    missingId: {
      id = R.id.aciv_icon;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // Its generic result is cast to the declared variable type, so a view of the wrong class
      // fails here with ClassCastException rather than being reported as missing.
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_file_title;
      AppCompatTextView actvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvFileTitle == null) {
        break missingId;
      }

      id = R.id.actv_filename;
      AppCompatTextView actvFilename = ViewBindings.findChildViewById(rootView, id);
      if (actvFilename == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      TextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_scanning;
      AppCompatTextView actvScanning = ViewBindings.findChildViewById(rootView, id);
      if (actvScanning == null) {
        break missingId;
      }

      id = R.id.adDeviderLine;
      View adDeviderLine = ViewBindings.findChildViewById(rootView, id);
      if (adDeviderLine == null) {
        break missingId;
      }

      id = R.id.lav_antivirus;
      LottieAnimationView lavAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (lavAntivirus == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat6;
      LinearLayoutCompat linearLayoutCompat6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat6 == null) {
        break missingId;
      }

      id = R.id.linearRowloading;
      LinearLayout linearRowloading = ViewBindings.findChildViewById(rootView, id);
      if (linearRowloading == null) {
        break missingId;
      }

      id = R.id.loadingLL;
      LinearLayout loadingLL = ViewBindings.findChildViewById(rootView, id);
      if (loadingLL == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_scanning;
      ProgressBar pbScanning = ViewBindings.findChildViewById(rootView, id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.progressBarLL;
      LinearLayout progressBarLL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLL == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvProgressing;
      TextView tvProgressing = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressing == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // Casting the root also rejects a root that is not a ConstraintLayout, throwing
      // ClassCastException only after all 21 lookups have succeeded.
      ConstraintLayout virusJunkBg = (ConstraintLayout) rootView;

      return new FragmentVirusDetectBinding((ConstraintLayout) rootView, acivIcon, actvFileTitle,
          actvFilename, actvName, actvPercentage, actvScanning, adDeviderLine, lavAntivirus,
          linearLayoutCompat6, linearRowloading, loadingLL, mainCL, mainShimmerCV, nativeAdFL,
          nestedScrollView, pbLoading, pbScanning, progressBarLL, shimmerViewContainer, tvProgressing,
          txtLoading, virusJunkBg);
    }
    // Reached only through a break, when id holds the first unresolved id; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind never yields a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
