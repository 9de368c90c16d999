/*
 * Gives typed access to the views of the deleting_confirmation_dialog_layout layout, whose root is
 * a CardView with text views, a Lottie animation, a row container and two AppCompatButtons. Both
 * inflate overloads end in bind. bind looks up every required child id in a fixed order, then
 * either builds the binding or throws naming the first id it could not find. Each field keeps the
 * view found at bind time and is never reassigned.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DeletingConfirmationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailsTV;

  @NonNull
  public final LottieAnimationView lavDelete;

  @NonNull
  public final LinearLayout linearRowinfo;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the six
   * child views is null.
   */
  private DeletingConfirmationDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView detailsTV, @NonNull LottieAnimationView lavDelete,
      @NonNull LinearLayout linearRowinfo, @NonNull AppCompatButton noBtn,
      @NonNull TextView titleTV, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.detailsTV = detailsTV;
    this.lavDelete = lavDelete;
    this.linearRowinfo = linearRowinfo;
    this.noBtn = noBtn;
    this.titleTV = titleTV;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletingConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletingConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than parent,
    // which bind needs; parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.deleting_confirmation_dialog_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletingConfirmationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just searched. For
    // example, if no_btn is absent the first three lookups pass, id stays R.id.no_btn, and titleTV
    // and yes_btn are never searched.
    missingId: {
      id = R.id.detailsTV;
      TextView detailsTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsTV == null) {
        break missingId;
      }

      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      id = R.id.linearRowinfo;
      LinearLayout linearRowinfo = ViewBindings.findChildViewById(rootView, id);
      if (linearRowinfo == null) {
        break missingId;
      }

      id = R.id.no_btn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other type throws
      // ClassCastException.
      return new DeletingConfirmationDialogLayoutBinding((CardView) rootView, detailsTV, lavDelete,
          linearRowinfo, noBtn, titleTV, yesBtn);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
