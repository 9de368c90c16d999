/*
 * Holds final references to the sixteen child views of the rating_layout layout, plus its
 * CoordinatorLayout root, so callers reach them without repeated id lookups. An inflate overload
 * inflates the layout and passes the root to bind; bind can also be called on a view that is
 * already inflated. bind looks up every child by id in a fixed order and builds the instance only
 * when all of them are present. The first id that is absent stops the search and raises an
 * exception that names it. Every field is final and set once in the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView crossIV;

  @NonNull
  public final ImageView emojiIconIV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final MaterialButton rateBtn;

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
  public final TextView titleTV;

  /**
   * Private, so the only instances are built by bind, after each argument has been checked to be
   * non-null.
   */
  private RatingLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView crossIV, @NonNull ImageView emojiIconIV, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout9,
      @NonNull TextView messageTV, @NonNull MaterialButton rateBtn, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView textView3, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.constraintLayout7 = constraintLayout7;
    this.crossIV = crossIV;
    this.emojiIconIV = emojiIconIV;
    this.imageView = imageView;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.messageTV = messageTV;
    this.rateBtn = rateBtn;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.textView3 = textView3;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned root stays detached until the caller adds
   * it to a hierarchy.
   */
  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is the view bind expects. parent is still passed so that layout parameters are
    // created for it. When attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried; after a break it names the view that could not be found.
    int id;
    // Each null lookup breaks out of this labeled block. Getting to its end means every view was
    // found, and the method returns from inside the block.
    missingId: {
      id = R.id.bottom_sheet;
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.cross_IV;
      ImageView crossIV = ViewBindings.findChildViewById(rootView, id);
      if (crossIV == null) {
        break missingId;
      }

      id = R.id.emoji_icon_IV;
      ImageView emojiIconIV = ViewBindings.findChildViewById(rootView, id);
      if (emojiIconIV == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      MaterialButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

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

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a CoordinatorLayout, matching the type of
      // the rootView field.
      return new RatingLayoutBinding((CoordinatorLayout) rootView, bottomSheet, constraintLayout7,
          crossIV, emojiIconIV, imageView, linearLayout10, linearLayout9, messageTV, rateBtn,
          star1, star2, star3, star4, star5, textView3, titleTV);
    }
    // Turns the numeric id into its full resource name so the message identifies which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
