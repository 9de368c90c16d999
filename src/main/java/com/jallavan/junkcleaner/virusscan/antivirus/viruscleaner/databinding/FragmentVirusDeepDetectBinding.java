/*
 * Holds references to the views of the fragment_virus_deep_detect layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only if asked, and then call bind. bind searches the tree for each required id in turn
 * and either builds the binding from the views it found or throws, naming the first id it did not
 * find. Every field is final and set once in the private constructor, so the binding holds no
 * state that changes after it is built.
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

public final class FragmentVirusDeepDetectBinding implements ViewBinding {
  /**
   * The same object as virusJunkBg; kept private and exposed through getRoot as the ViewBinding
   * interface requires.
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
  public final TextView actvPercentage;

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

  @NonNull
  public final ConstraintLayout virusJunkBg;

  /**
   * Private, so the only way to build one is through bind, which supplies views that are all
   * non-null.
   */
  private FragmentVirusDeepDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvFileTitle,
      @NonNull AppCompatTextView actvFilename, @NonNull TextView actvPercentage,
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
    this.actvPercentage = actvPercentage;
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
    // Returns the ConstraintLayout that inflate created or bind received.
    return rootView;
  }

  @NonNull
  public static FragmentVirusDeepDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirusDeepDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root rather than the
    // parent, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_virus_deep_detect, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirusDeepDetectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.aciv_icon;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself; the
      // result is assigned to the declared type, so a view of another class under this id fails
      // with a ClassCastException.
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        // Leaves the labeled block with id still holding the id that was not found, and skips the
        // rest of the lookups.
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

      id = R.id.actv_percentage;
      TextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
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

      // The root itself takes this role because the child search cannot return the root; the cast
      // fails if the view passed to bind is not a ConstraintLayout.
      ConstraintLayout virusJunkBg = (ConstraintLayout) rootView;

      // Reached only when all 19 lookups found a view.
      return new FragmentVirusDeepDetectBinding((ConstraintLayout) rootView, acivIcon, actvFileTitle,
          actvFilename, actvPercentage, adDeviderLine, lavAntivirus, linearLayoutCompat6,
          linearRowloading, loadingLL, mainCL, mainShimmerCV, nativeAdFL, nestedScrollView,
          pbLoading, pbScanning, progressBarLL, shimmerViewContainer, tvProgressing, txtLoading,
          virusJunkBg);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
