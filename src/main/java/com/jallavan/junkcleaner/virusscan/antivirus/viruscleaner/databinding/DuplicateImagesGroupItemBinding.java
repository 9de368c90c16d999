/*
 * Binds a group row for duplicate images: bind finds the group name text, a MaterialCheckBox and a
 * nested RecyclerView under the LinearLayoutCompat root from R.layout.duplicate_images_group_item.
 * The nested RecyclerView is handed over unconfigured; nothing here sets an adapter or layout
 * manager on it. Instances come only from inflate or bind, since the constructor is private.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DuplicateImagesGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvGroupName;

  @NonNull
  public final MaterialCheckBox cbSelected;

  @NonNull
  public final RecyclerView rvDuplicateImages;

  private DuplicateImagesGroupItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvGroupName, @NonNull MaterialCheckBox cbSelected,
      @NonNull RecyclerView rvDuplicateImages) {
    this.rootView = rootView;
    this.actvGroupName = actvGroupName;
    this.cbSelected = cbSelected;
    this.rvDuplicateImages = rvDuplicateImages;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateImagesGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateImagesGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below runs only when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.duplicate_images_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateImagesGroupItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actv_group_name;
      AppCompatTextView actvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (actvGroupName == null) {
        break missingId;
      }

      // cb_selected is also the checkbox ID in the single-image item, but the search is limited to
      // this root, so only this row's view is found. A view of another type under that ID would
      // fail the cast on assignment to MaterialCheckBox.
      id = R.id.cb_selected;
      MaterialCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.rv_duplicate_images;
      RecyclerView rvDuplicateImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDuplicateImages == null) {
        break missingId;
      }

      // Reaching this line means all three children exist; a missing one jumps past it to the
      // exception with that child's resource name.
      return new DuplicateImagesGroupItemBinding((LinearLayoutCompat) rootView, actvGroupName,
          cbSelected, rvDuplicateImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
