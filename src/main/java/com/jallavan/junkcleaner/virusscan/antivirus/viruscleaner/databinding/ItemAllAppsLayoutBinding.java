/*
 * Holds typed references to the card root and the four child views of the item_all_apps_layout
 * layout, so callers can reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and either constructs the
 * binding or throws with the name of the first missing id. The fields are final and set once in
 * the private constructor, so a binding always describes one inflated tree.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ItemAllAppsLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView appIconIV;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final SwitchCompat packageNameCB;

  @NonNull
  public final TextView packageNameTV;

  private ItemAllAppsLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView appIconIV,
      @NonNull ConstraintLayout mainCL, @NonNull SwitchCompat packageNameCB,
      @NonNull TextView packageNameTV) {
    this.rootView = rootView;
    this.appIconIV = appIconIV;
    this.mainCL = mainCL;
    this.packageNameCB = packageNameCB;
    this.packageNameTV = packageNameTV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllAppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout parameters; the attach itself
    // happens through addView below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_all_apps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllAppsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null one breaks out of this block with id still
    // holding that view's id. For example, a missing packageNameCB leaves id as R.id.packageNameCB
    // for the message below.
    missingId: {
      id = R.id.appIconIV;
      ImageView appIconIV = ViewBindings.findChildViewById(rootView, id);
      if (appIconIV == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.packageNameCB;
      SwitchCompat packageNameCB = ViewBindings.findChildViewById(rootView, id);
      if (packageNameCB == null) {
        break missingId;
      }

      id = R.id.packageNameTV;
      TextView packageNameTV = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a MaterialCardView.
      return new ItemAllAppsLayoutBinding((MaterialCardView) rootView, appIconIV, mainCL,
          packageNameCB, packageNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
