/*
 * Turns an inflated dialog layout into an object whose public fields hold its agree and decline
 * buttons, its bottom sheet container, a LinearLayoutCompat and three text views. Both inflate
 * overloads build the view tree and pass it to bind. bind finds every required child by id before
 * the private constructor runs, so a finished instance never holds a null field.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class LorleBexDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton agreeBtn;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton declineBtn;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView lorleBexLinkTV;

  @NonNull
  public final TextView lorleBexTV;

  private LorleBexDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton agreeBtn, @NonNull ConstraintLayout bottomSheet,
      @NonNull MaterialButton declineBtn, @NonNull LinearLayoutCompat linearLayoutCompat4,
      @NonNull TextView textView8, @NonNull TextView lorleBexLinkTV,
      @NonNull TextView lorleBexTV) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.bottomSheet = bottomSheet;
    this.declineBtn = declineBtn;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.textView8 = textView8;
    this.lorleBexLinkTV = lorleBexLinkTV;
    this.lorleBexTV = lorleBexTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorleBexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LorleBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attachToRoot true it would return the
    // parent rather than the new root. Passing parent still lets the root's layout params be
    // generated for that container.
    View root = inflater.inflate(R.layout.trust_look_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorleBexDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still naming the view that was not
    // found; the return is reached only when all seven lookups succeed.
    missingId: {
      id = R.id.agreeBtn;
      MaterialButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      MaterialButton declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.lorleBexLinkTV;
      TextView lorleBexLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (lorleBexLinkTV == null) {
        break missingId;
      }

      id = R.id.lorleBexTV;
      TextView lorleBexTV = ViewBindings.findChildViewById(rootView, id);
      if (lorleBexTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even though all children were found.
      return new LorleBexDialogBinding((CoordinatorLayout) rootView, agreeBtn, bottomSheet,
          declineBtn, linearLayoutCompat4, textView8, lorleBexLinkTV, lorleBexTV);
    }
    // Reached only through a break. If declineBtn is absent, id equals R.id.declineBtn, its
    // resource name goes into the message, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
