/*
 * Wraps a CardView-rooted layout and exposes its cancel and stop buttons, a header image and
 * header text, two message text views and two LinearLayout containers as final fields. inflate
 * creates the tree from R.layout.stop_virus_dialog and delegates to bind. bind checks the eight
 * children in declaration order and constructs the binding only when all are present; otherwise it
 * throws before any instance exists.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class StopVirusDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose covariant return type lets callers use CardView
   * methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final LinearLayout frameStackiconalert;

  @NonNull
  public final ImageView headerIV;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final LinearLayout linearBtns;

  @NonNull
  public final TextView titleMsgDetailsTV;

  @NonNull
  public final TextView titleMsgTV;

  private StopVirusDialogBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnStop, @NonNull LinearLayout frameStackiconalert,
      @NonNull ImageView headerIV, @NonNull TextView headerTV, @NonNull LinearLayout linearBtns,
      @NonNull TextView titleMsgDetailsTV, @NonNull TextView titleMsgTV) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStop = btnStop;
    this.frameStackiconalert = frameStackiconalert;
    this.headerIV = headerIV;
    this.headerTV = headerTV;
    this.linearBtns = linearBtns;
    this.titleMsgDetailsTV = titleMsgDetailsTV;
    this.titleMsgTV = titleMsgTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given layout params from
   * a container.
   */
  @NonNull
  public static StopVirusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopVirusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so the inflater returns the inflated CardView itself; the
    // flag is honoured by hand below.
    View root = inflater.inflate(R.layout.stop_virus_dialog, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopVirusDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields, and the first null ends the block, so the
    // reported id is always the earliest missing view. For example, with both headerIV and
    // titleMsgTV absent, only headerIV is reported.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.frameStackiconalert;
      LinearLayout frameStackiconalert = ViewBindings.findChildViewById(rootView, id);
      if (frameStackiconalert == null) {
        break missingId;
      }

      id = R.id.headerIV;
      ImageView headerIV = ViewBindings.findChildViewById(rootView, id);
      if (headerIV == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.linearBtns;
      LinearLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = R.id.titleMsgDetailsTV;
      TextView titleMsgDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgDetailsTV == null) {
        break missingId;
      }

      id = R.id.titleMsgTV;
      TextView titleMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgTV == null) {
        break missingId;
      }

      // rootView must actually be a CardView; otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new StopVirusDialogBinding((CardView) rootView, btnCancel, btnStop, frameStackiconalert,
          headerIV, headerTV, linearBtns, titleMsgDetailsTV, titleMsgTV);
    }
    // Turns the numeric id into its full resource name so the NullPointerException message
    // identifies the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
