/*
 * Turns the move-to-trash dialog layout into a typed set of views. Either inflate overload builds
 * the tree from R.layout.dialog_move_to_trash and passes its root to bind. bind resolves six
 * children by ID and returns a binding holding them, or throws if one is absent. The fields are
 * final and set once in the private constructor, so a binding stays fixed to the views found at
 * bind time.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DialogMoveToTrashBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout instead of the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acbDelete;

  @NonNull
  public final MaterialButton acbMoveToTrash;

  @NonNull
  public final LinearLayoutCompat btnCL;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat7;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat8;

  @NonNull
  public final ProgressBar loadingPB;

  private DialogMoveToTrashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acbDelete, @NonNull MaterialButton acbMoveToTrash,
      @NonNull LinearLayoutCompat btnCL, @NonNull LinearLayoutCompat linearLayoutCompat7,
      @NonNull LinearLayoutCompat linearLayoutCompat8, @NonNull ProgressBar loadingPB) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.acbMoveToTrash = acbMoveToTrash;
    this.btnCL = btnCL;
    this.linearLayoutCompat7 = linearLayoutCompat7;
    this.linearLayoutCompat8 = linearLayoutCompat8;
    this.loadingPB = loadingPB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveToTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveToTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater derive the root's layout params from the
    // parent without adding it; the add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_move_to_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveToTrashBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id keeps the ID of the lookup just tried, so breaking out of this block leaves the failing
    // one for the message. With both acb_delete and loadingPB absent, acb_delete is reported.
    missingId: {
      id = R.id.acb_delete;
      MaterialButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.acb_move_to_trash;
      MaterialButton acbMoveToTrash = ViewBindings.findChildViewById(rootView, id);
      if (acbMoveToTrash == null) {
        break missingId;
      }

      id = R.id.btnCL;
      LinearLayoutCompat btnCL = ViewBindings.findChildViewById(rootView, id);
      if (btnCL == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException here.
      return new DialogMoveToTrashBinding((ConstraintLayout) rootView, acbDelete, acbMoveToTrash,
          btnCL, linearLayoutCompat7, linearLayoutCompat8, loadingPB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
