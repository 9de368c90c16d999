/*
 * Holds typed references to the views of the fragment_junk_scan layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads build that layout and pass the new view to bind. bind
 * can also be called directly on a view inflated elsewhere. It looks up each required child by ID
 * and hands them all to the private constructor. Every field is final and points into getRoot's
 * tree, so an instance never changes once built, and bind throws rather than return a partly
 * filled one.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator;

public final class FragmentJunkScanBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the view it receives to that class; getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The apkFiles, appResidual, audioFile, docsJunk and tempFile groups each expose the same four
   * views: an ImageView, a LinearLayout, a LottieAnimationView and a TextView, all found below the
   * root by bind.
   */
  @NonNull
  public final ImageView apkFilesDoneIV;

  @NonNull
  public final LinearLayout apkFilesLL;

  @NonNull
  public final LottieAnimationView apkFilesLottie;

  @NonNull
  public final TextView apkFilesSizeTV;

  @NonNull
  public final ImageView appResidualDoneIV;

  @NonNull
  public final LinearLayout appResidualLL;

  @NonNull
  public final LottieAnimationView appResidualLottie;

  @NonNull
  public final TextView appResidualSizeTV;

  @NonNull
  public final ImageView audioFileDoneIV;

  @NonNull
  public final LinearLayout audioFileLL;

  @NonNull
  public final LottieAnimationView audioFileLottie;

  @NonNull
  public final TextView audioFileSizeTV;

  /**
   * This is the app's own progressbar.CircularProgressIndicator, and its layout ID is
   * circular_progress. The view at that ID must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ImageView docsJunkDoneIV;

  @NonNull
  public final LinearLayout docsJunkLL;

  @NonNull
  public final LottieAnimationView docsJunkLottie;

  @NonNull
  public final TextView docsJunkSizeTV;

  /**
   * Unlike the four-view groups, downloadFiles exposes only an ImageView and a
   * LottieAnimationView.
   */
  @NonNull
  public final ImageView downloadFilesDoneIV;

  @NonNull
  public final LottieAnimationView downloadFilesLottie;

  @NonNull
  public final LinearLayout linearColumnarrowleft;

  @NonNull
  public final ProgressBar loadingPB;

  /**
   * logFiles exposes only a LinearLayout and a TextView, with no icon or animation beside them.
   */
  @NonNull
  public final LinearLayout logFilesLL;

  @NonNull
  public final TextView logFilesSizeTV;

  @NonNull
  public final ImageView tempFileDoneIV;

  @NonNull
  public final LinearLayout tempFileLL;

  @NonNull
  public final LottieAnimationView tempFileLottie;

  @NonNull
  public final TextView tempFileSizeTV;

  /**
   * totalSizeTV and txtScanningFileTV are single TextViews that belong to no group.
   */
  @NonNull
  public final TextView totalSizeTV;

  @NonNull
  public final TextView txtScanningFileTV;

  /**
   * Only stores each argument and checks nothing, relying on bind having already rejected nulls.
   * Many parameters share a type, so the argument order in bind must match this list exactly; a
   * swap would still compile but wire the wrong views.
   */
  private FragmentJunkScanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView apkFilesDoneIV, @NonNull LinearLayout apkFilesLL,
      @NonNull LottieAnimationView apkFilesLottie, @NonNull TextView apkFilesSizeTV,
      @NonNull ImageView appResidualDoneIV, @NonNull LinearLayout appResidualLL,
      @NonNull LottieAnimationView appResidualLottie, @NonNull TextView appResidualSizeTV,
      @NonNull ImageView audioFileDoneIV, @NonNull LinearLayout audioFileLL,
      @NonNull LottieAnimationView audioFileLottie, @NonNull TextView audioFileSizeTV,
      @NonNull CircularProgressIndicator circularProgress, @NonNull ImageView docsJunkDoneIV,
      @NonNull LinearLayout docsJunkLL, @NonNull LottieAnimationView docsJunkLottie,
      @NonNull TextView docsJunkSizeTV, @NonNull ImageView downloadFilesDoneIV,
      @NonNull LottieAnimationView downloadFilesLottie, @NonNull LinearLayout linearColumnarrowleft,
      @NonNull ProgressBar loadingPB, @NonNull LinearLayout logFilesLL,
      @NonNull TextView logFilesSizeTV, @NonNull ImageView tempFileDoneIV,
      @NonNull LinearLayout tempFileLL, @NonNull LottieAnimationView tempFileLottie,
      @NonNull TextView tempFileSizeTV, @NonNull TextView totalSizeTV,
      @NonNull TextView txtScanningFileTV) {
    this.rootView = rootView;
    this.apkFilesDoneIV = apkFilesDoneIV;
    this.apkFilesLL = apkFilesLL;
    this.apkFilesLottie = apkFilesLottie;
    this.apkFilesSizeTV = apkFilesSizeTV;
    this.appResidualDoneIV = appResidualDoneIV;
    this.appResidualLL = appResidualLL;
    this.appResidualLottie = appResidualLottie;
    this.appResidualSizeTV = appResidualSizeTV;
    this.audioFileDoneIV = audioFileDoneIV;
    this.audioFileLL = audioFileLL;
    this.audioFileLottie = audioFileLottie;
    this.audioFileSizeTV = audioFileSizeTV;
    this.circularProgress = circularProgress;
    this.docsJunkDoneIV = docsJunkDoneIV;
    this.docsJunkLL = docsJunkLL;
    this.docsJunkLottie = docsJunkLottie;
    this.docsJunkSizeTV = docsJunkSizeTV;
    this.downloadFilesDoneIV = downloadFilesDoneIV;
    this.downloadFilesLottie = downloadFilesLottie;
    this.linearColumnarrowleft = linearColumnarrowleft;
    this.loadingPB = loadingPB;
    this.logFilesLL = logFilesLL;
    this.logFilesSizeTV = logFilesSizeTV;
    this.tempFileDoneIV = tempFileDoneIV;
    this.tempFileLL = tempFileLL;
    this.tempFileLottie = tempFileLottie;
    this.tempFileSizeTV = tempFileSizeTV;
    this.totalSizeTV = totalSizeTV;
    this.txtScanningFileTV = txtScanningFileTV;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the
   * LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJunkScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root element's layout_ attributes into
    // LayoutParams, so the view has none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from the parent's
    // type. Attaching is always deferred, which makes inflate return the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_junk_scan, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkScanBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing breaks out and its ID is reported.
    int id;
    // id always holds the last ID tried, so after a break it names the lookup that failed. Lookups
    // run in field order, and the end of the block can only be left through the return.
    missingId: {
      id = R.id.apkFilesDoneIV;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type here, so a view of the wrong class at this ID throws
      // ClassCastException instead of taking the missing-view path.
      ImageView apkFilesDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (apkFilesDoneIV == null) {
        break missingId;
      }

      id = R.id.apkFilesLL;
      LinearLayout apkFilesLL = ViewBindings.findChildViewById(rootView, id);
      if (apkFilesLL == null) {
        break missingId;
      }

      id = R.id.apkFilesLottie;
      LottieAnimationView apkFilesLottie = ViewBindings.findChildViewById(rootView, id);
      if (apkFilesLottie == null) {
        break missingId;
      }

      id = R.id.apkFilesSizeTV;
      TextView apkFilesSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (apkFilesSizeTV == null) {
        break missingId;
      }

      id = R.id.appResidualDoneIV;
      ImageView appResidualDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (appResidualDoneIV == null) {
        break missingId;
      }

      id = R.id.appResidualLL;
      LinearLayout appResidualLL = ViewBindings.findChildViewById(rootView, id);
      if (appResidualLL == null) {
        break missingId;
      }

      id = R.id.appResidualLottie;
      LottieAnimationView appResidualLottie = ViewBindings.findChildViewById(rootView, id);
      if (appResidualLottie == null) {
        break missingId;
      }

      id = R.id.appResidualSizeTV;
      TextView appResidualSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (appResidualSizeTV == null) {
        break missingId;
      }

      id = R.id.audioFileDoneIV;
      ImageView audioFileDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (audioFileDoneIV == null) {
        break missingId;
      }

      id = R.id.audioFileLL;
      LinearLayout audioFileLL = ViewBindings.findChildViewById(rootView, id);
      if (audioFileLL == null) {
        break missingId;
      }

      id = R.id.audioFileLottie;
      LottieAnimationView audioFileLottie = ViewBindings.findChildViewById(rootView, id);
      if (audioFileLottie == null) {
        break missingId;
      }

      id = R.id.audioFileSizeTV;
      TextView audioFileSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (audioFileSizeTV == null) {
        break missingId;
      }

      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.docsJunkDoneIV;
      ImageView docsJunkDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (docsJunkDoneIV == null) {
        break missingId;
      }

      id = R.id.docsJunkLL;
      LinearLayout docsJunkLL = ViewBindings.findChildViewById(rootView, id);
      if (docsJunkLL == null) {
        break missingId;
      }

      id = R.id.docsJunkLottie;
      LottieAnimationView docsJunkLottie = ViewBindings.findChildViewById(rootView, id);
      if (docsJunkLottie == null) {
        break missingId;
      }

      id = R.id.docsJunkSizeTV;
      TextView docsJunkSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (docsJunkSizeTV == null) {
        break missingId;
      }

      id = R.id.downloadFilesDoneIV;
      ImageView downloadFilesDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (downloadFilesDoneIV == null) {
        break missingId;
      }

      id = R.id.downloadFilesLottie;
      LottieAnimationView downloadFilesLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadFilesLottie == null) {
        break missingId;
      }

      id = R.id.linearColumnarrowleft;
      LinearLayout linearColumnarrowleft = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnarrowleft == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.logFilesLL;
      LinearLayout logFilesLL = ViewBindings.findChildViewById(rootView, id);
      if (logFilesLL == null) {
        break missingId;
      }

      id = R.id.logFilesSizeTV;
      TextView logFilesSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (logFilesSizeTV == null) {
        break missingId;
      }

      id = R.id.tempFileDoneIV;
      ImageView tempFileDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (tempFileDoneIV == null) {
        break missingId;
      }

      id = R.id.tempFileLL;
      LinearLayout tempFileLL = ViewBindings.findChildViewById(rootView, id);
      if (tempFileLL == null) {
        break missingId;
      }

      id = R.id.tempFileLottie;
      LottieAnimationView tempFileLottie = ViewBindings.findChildViewById(rootView, id);
      if (tempFileLottie == null) {
        break missingId;
      }

      id = R.id.tempFileSizeTV;
      TextView tempFileSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (tempFileSizeTV == null) {
        break missingId;
      }

      id = R.id.totalSizeTV;
      TextView totalSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeTV == null) {
        break missingId;
      }

      id = R.id.txtScanningFileTV;
      TextView txtScanningFileTV = ViewBindings.findChildViewById(rootView, id);
      if (txtScanningFileTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when
      // every child was found.
      return new FragmentJunkScanBinding((LinearLayoutCompat) rootView, apkFilesDoneIV, apkFilesLL,
          apkFilesLottie, apkFilesSizeTV, appResidualDoneIV, appResidualLL, appResidualLottie,
          appResidualSizeTV, audioFileDoneIV, audioFileLL, audioFileLottie, audioFileSizeTV,
          circularProgress, docsJunkDoneIV, docsJunkLL, docsJunkLottie, docsJunkSizeTV,
          downloadFilesDoneIV, downloadFilesLottie, linearColumnarrowleft, loadingPB, logFilesLL,
          logFilesSizeTV, tempFileDoneIV, tempFileLL, tempFileLottie, tempFileSizeTV, totalSizeTV,
          txtScanningFileTV);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/circular_progress when that lookup failed,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and a layout that lacks a view
    // fails here at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
