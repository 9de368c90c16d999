/*
 * Gives typed access to the views of the dialog_media_trash_warning layout under a
 * ConstraintLayout root. These are two MaterialButtons, three LinearLayoutCompat containers, an
 * image, a Lottie animation, a ProgressBar and a message TextView. Both inflate overloads end in
 * bind, which checks nine ids in a fixed order. It returns a binding only when all are present,
 * and otherwise throws with the resource name of the first missing id. Each field is final and set
 * once.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DialogMediaTrashWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acbCancel;

  @NonNull
  public final MaterialButton acbDelete;

  @NonNull
  public final LinearLayoutCompat btnCL;

  @NonNull
  public final AppCompatImageView deleteAlertIV;

  @NonNull
  public final LottieAnimationView deleteLA;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat7;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat8;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final TextView messageTV;

  /**
   * Private; reached only from bind after all nine views were found.
   */
  private DialogMediaTrashWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acbCancel, @NonNull MaterialButton acbDelete,
      @NonNull LinearLayoutCompat btnCL, @NonNull AppCompatImageView deleteAlertIV,
      @NonNull LottieAnimationView deleteLA, @NonNull LinearLayoutCompat linearLayoutCompat7,
      @NonNull LinearLayoutCompat linearLayoutCompat8, @NonNull ProgressBar loadingPB,
      @NonNull TextView messageTV) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbDelete = acbDelete;
    this.btnCL = btnCL;
    this.deleteAlertIV = deleteAlertIV;
    this.deleteLA = deleteLA;
    this.linearLayoutCompat7 = linearLayoutCompat7;
    this.linearLayoutCompat8 = linearLayoutCompat8;
    this.loadingPB = loadingPB;
    this.messageTV = messageTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaTrashWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaTrashWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root rather than parent, which bind
    // relies on; a given parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_media_trash_warning, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaTrashWarningBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value outlives the break.
    int id;
    // Lookups stop at the first null. For example, if loadingPB is absent the seven checks before
    // it pass, id stays R.id.loadingPB, and messageTV is never searched.
    missingId: {
      id = R.id.acb_cancel;
      MaterialButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_delete;
      MaterialButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.btnCL;
      LinearLayoutCompat btnCL = ViewBindings.findChildViewById(rootView, id);
      if (btnCL == null) {
        break missingId;
      }

      id = R.id.deleteAlertIV;
      AppCompatImageView deleteAlertIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlertIV == null) {
        break missingId;
      }

      id = R.id.deleteLA;
      LottieAnimationView deleteLA = ViewBindings.findChildViewById(rootView, id);
      if (deleteLA == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat7;
      LinearLayoutCompat linearLayoutCompat7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat7 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat8;
      LinearLayoutCompat linearLayoutCompat8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat8 == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new DialogMediaTrashWarningBinding((ConstraintLayout) rootView, acbCancel, acbDelete,
          btnCL, deleteAlertIV, deleteLA, linearLayoutCompat7, linearLayoutCompat8, loadingPB,
          messageTV);
    }
    // getResourceName maps the id to its resource name, so the NullPointerException tells which
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
