/*
 * Binds the exit bottom sheet: inflate builds R.layout.exit_bottom_dialog, and bind resolves
 * sixteen views under its LinearLayout root. These include the exit and rate-us controls, a row of
 * five star images, header and title texts, and several containers. Each lookup must succeed in
 * turn, and the first absent ID stops the search and is reported in a NullPointerException.
 * Otherwise all sixteen are passed to the private constructor in one call. The fields are final,
 * so a binding never points at views other than the ones found when it was created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ExitBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by ID, separate from rootView even though both are LinearLayouts,
   * since the lookup never returns the root itself.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnExit;

  /**
   * The only MaterialButton in this layout; btnExit is a plain TextView.
   */
  @NonNull
  public final MaterialButton btnRateUs;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearBtns;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout rattingLL;

  /**
   * The five stars are separate fields with no array or index, so code that treats them as a
   * rating scale must address star1 through star5 by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleMsgTV;

  /**
   * Parameter order must match the argument order in bind. With sixteen views of repeated types,
   * swapping two of the same type would still compile but bind the wrong view.
   */
  private ExitBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnExit,
      @NonNull MaterialButton btnRateUs, @NonNull ConstraintLayout constraintLayout7,
      @NonNull TextView headerTV, @NonNull ImageView imageView, @NonNull LinearLayout linearBtns,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout rattingLL,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView textView3,
      @NonNull TextView titleMsgTV) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnExit = btnExit;
    this.btnRateUs = btnRateUs;
    this.constraintLayout7 = constraintLayout7;
    this.headerTV = headerTV;
    this.imageView = imageView;
    this.linearBtns = linearBtns;
    this.linearLayout10 = linearLayout10;
    this.rattingLL = rattingLL;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.textView3 = textView3;
    this.titleMsgTV = titleMsgTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; addView below runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exit_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Sixteen lookups run in field order. With star2 and titleMsgTV both absent, star2 is
    // reported, and titleMsgTV is never searched for.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      MaterialButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearBtns;
      LinearLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.rattingLL;
      LinearLayout rattingLL = ViewBindings.findChildViewById(rootView, id);
      if (rattingLL == null) {
        break missingId;
      }

      // Each star is checked separately, so a layout lacking star5 fails at that lookup instead of
      // yielding a binding with a null field.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titleMsgTV;
      TextView titleMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgTV == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields; the cast requires the root
      // to be a LinearLayout.
      return new ExitBottomDialogBinding((LinearLayout) rootView, bottomSheet, btnExit, btnRateUs,
          constraintLayout7, headerTV, imageView, linearBtns, linearLayout10, rattingLL, star1,
          star2, star3, star4, star5, textView3, titleMsgTV);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/rattingLL rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
