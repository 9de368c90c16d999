/*
 * Binds a LinearLayout-rooted layout holding a CircularProgressIndicator, a LottieAnimationView,
 * nested LinearLayouts, a ScrollView and a text view. inflate builds the tree from
 * R.layout.virus_delete_dialog and hands it to bind. bind checks five children by id and reuses
 * the root itself for one field, so only five lookups can fail.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator;

public final class VirusDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final LottieAnimationView lavDelete;

  @NonNull
  public final LinearLayout linearAnimationVirus;

  /**
   * Refers to the same object as rootView, because bind fills it with the root instead of a child
   * lookup.
   */
  @NonNull
  public final LinearLayout linearColumnanimationvirus;

  @NonNull
  public final ScrollView scrollViewScrollview;

  @NonNull
  public final TextView txtDeletingVirus;

  private VirusDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator circularProgress,
      @NonNull LottieAnimationView lavDelete, @NonNull LinearLayout linearAnimationVirus,
      @NonNull LinearLayout linearColumnanimationvirus, @NonNull ScrollView scrollViewScrollview,
      @NonNull TextView txtDeletingVirus) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.lavDelete = lavDelete;
    this.linearAnimationVirus = linearAnimationVirus;
    this.linearColumnanimationvirus = linearColumnanimationvirus;
    this.scrollViewScrollview = scrollViewScrollview;
    this.txtDeletingVirus = txtDeletingVirus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so this always returns the inflated
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.virus_delete_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirusDeleteDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id naming the missing child, and every later
    // lookup is skipped.
    missingId: {
      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      id = R.id.linearAnimationVirus;
      LinearLayout linearAnimationVirus = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimationVirus == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so id is left unchanged and no break is possible
      // here. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearColumnanimationvirus = (LinearLayout) rootView;

      id = R.id.scrollViewScrollview;
      ScrollView scrollViewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewScrollview == null) {
        break missingId;
      }

      id = R.id.txtDeletingVirus;
      TextView txtDeletingVirus = ViewBindings.findChildViewById(rootView, id);
      if (txtDeletingVirus == null) {
        break missingId;
      }

      return new VirusDeleteDialogBinding((LinearLayout) rootView, circularProgress, lavDelete,
          linearAnimationVirus, linearColumnanimationvirus, scrollViewScrollview, txtDeletingVirus);
    }
    // For example, a missing ScrollView leaves id as R.id.scrollViewScrollview, whose resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
