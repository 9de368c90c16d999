/*
 * Binds the junk_item_layout row, whose root is a LinearLayoutCompat, to five child views: a card,
 * a checkbox, an image and two text views. inflate builds the tree and delegates to bind. bind
 * checks each child in turn and, when all are present, passes them with the cast root to the
 * private constructor. As a result, every public field is non-null once a binding exists.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class JunkItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView isNewFileCV;

  @NonNull
  public final CheckBox itemCB;

  @NonNull
  public final ImageView junkIV;

  @NonNull
  public final TextView junkSizeTV;

  @NonNull
  public final TextView junkTitleTV;

  private JunkItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView isNewFileCV, @NonNull CheckBox itemCB, @NonNull ImageView junkIV,
      @NonNull TextView junkSizeTV, @NonNull TextView junkTitleTV) {
    this.rootView = rootView;
    this.isNewFileCV = isNewFileCV;
    this.itemCB = itemCB;
    this.junkIV = junkIV;
    this.junkSizeTV = junkSizeTV;
    this.junkTitleTV = junkTitleTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent is used only for layout parameters. The child is attached through
    // addView when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.junk_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The five lookups follow field order, and a null from any of them jumps past the return to
    // the error path, with id naming that view. ViewBindings searches the children of rootView and
    // their descendants, so the root's own id is never matched here.
    missingId: {
      id = R.id.isNewFileCV;
      CardView isNewFileCV = ViewBindings.findChildViewById(rootView, id);
      if (isNewFileCV == null) {
        break missingId;
      }

      id = R.id.itemCB;
      CheckBox itemCB = ViewBindings.findChildViewById(rootView, id);
      if (itemCB == null) {
        break missingId;
      }

      id = R.id.junkIV;
      ImageView junkIV = ViewBindings.findChildViewById(rootView, id);
      if (junkIV == null) {
        break missingId;
      }

      id = R.id.junkSizeTV;
      TextView junkSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (junkSizeTV == null) {
        break missingId;
      }

      id = R.id.junkTitleTV;
      TextView junkTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (junkTitleTV == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new JunkItemLayoutBinding((LinearLayoutCompat) rootView, isNewFileCV, itemCB, junkIV,
          junkSizeTV, junkTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
