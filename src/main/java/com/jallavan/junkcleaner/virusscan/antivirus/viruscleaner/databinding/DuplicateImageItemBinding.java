/*
 * Binds one duplicate-image list item: inflate builds R.layout.duplicate_image_item, and bind
 * collects its image, checkbox and two text views, then returns them with the CardView root. The
 * root itself also fills the cardView field, so the item's card and the binding root are the same
 * object.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DuplicateImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView acivDuplicateImage;

  /**
   * Holds the same instance as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final TextView fileNameTV;

  @NonNull
  public final TextView fileSizeTV;

  private DuplicateImageItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView acivDuplicateImage, @NonNull CardView cardView,
      @NonNull CheckBox cbSelected, @NonNull TextView fileNameTV, @NonNull TextView fileSizeTV) {
    this.rootView = rootView;
    this.acivDuplicateImage = acivDuplicateImage;
    this.cardView = cardView;
    this.cbSelected = cbSelected;
    this.fileNameTV = fileNameTV;
    this.fileSizeTV = fileSizeTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets LayoutInflater give the card layout
    // params from it; only attachToParent decides whether addView runs.
    View root = inflater.inflate(R.layout.duplicate_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateImageItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_duplicate_image;
      AppCompatImageView acivDuplicateImage = ViewBindings.findChildViewById(rootView, id);
      if (acivDuplicateImage == null) {
        break missingId;
      }

      // No lookup is used here because findChildViewById searches only views below rootView and
      // would never return rootView itself. A root that is not a CardView throws
      // ClassCastException at this cast, before the remaining lookups.
      CardView cardView = (CardView) rootView;

      // If the image view was found but cb_selected is not, id now holds cb_selected, and that
      // name ends up in the exception.
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.fileNameTV;
      TextView fileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTV == null) {
        break missingId;
      }

      id = R.id.fileSizeTV;
      TextView fileSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTV == null) {
        break missingId;
      }

      return new DuplicateImageItemBinding((CardView) rootView, acivDuplicateImage, cardView,
          cbSelected, fileNameTV, fileSizeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
