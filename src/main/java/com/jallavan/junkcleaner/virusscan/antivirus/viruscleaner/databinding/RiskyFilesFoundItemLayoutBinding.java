/*
 * Holds final references to the fourteen child views of the risky_files_found_item_layout layout,
 * whose root is a CardView. Callers get an instance from an inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a view that is already inflated. bind
 * finds each child by id in a fixed order and builds the instance only if all are present.
 * Otherwise the first absent id is reported through an exception. The fields are final, so an
 * instance keeps the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class RiskyFilesFoundItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final TextView actvDateModified;

  @NonNull
  public final TextView actvName;

  @NonNull
  public final TextView actvPath;

  @NonNull
  public final TextView actvSize;

  @NonNull
  public final ImageView imageFolder;

  @NonNull
  public final ImageView imageGroup;

  @NonNull
  public final ImageView infoIV;

  @NonNull
  public final LinearLayout linearColumnfolder;

  @NonNull
  public final LinearLayout linearColumnstorageemulat;

  @NonNull
  public final LinearLayout linearRowbcounter;

  @NonNull
  public final LinearLayout linearRowfolder;

  @NonNull
  public final LinearLayout linearRowgroup;

  @NonNull
  public final LinearLayout linearRowinfo;

  /**
   * Private, so every instance comes from bind, which has already rejected null lookups for all
   * fourteen views.
   */
  private RiskyFilesFoundItemLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton acbDelete, @NonNull TextView actvDateModified,
      @NonNull TextView actvName, @NonNull TextView actvPath, @NonNull TextView actvSize,
      @NonNull ImageView imageFolder, @NonNull ImageView imageGroup, @NonNull ImageView infoIV,
      @NonNull LinearLayout linearColumnfolder, @NonNull LinearLayout linearColumnstorageemulat,
      @NonNull LinearLayout linearRowbcounter, @NonNull LinearLayout linearRowfolder,
      @NonNull LinearLayout linearRowgroup, @NonNull LinearLayout linearRowinfo) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.actvDateModified = actvDateModified;
    this.actvName = actvName;
    this.actvPath = actvPath;
    this.actvSize = actvSize;
    this.imageFolder = imageFolder;
    this.imageGroup = imageGroup;
    this.infoIV = infoIV;
    this.linearColumnfolder = linearColumnfolder;
    this.linearColumnstorageemulat = linearColumnstorageemulat;
    this.linearRowbcounter = linearRowbcounter;
    this.linearRowfolder = linearRowfolder;
    this.linearRowgroup = linearRowgroup;
    this.linearRowinfo = linearRowinfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static RiskyFilesFoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskyFilesFoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the card itself and not parent, while parent
    // still supplies layout parameters. Attaching is done by hand below; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.risky_files_found_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskyFilesFoundItemLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up; after a failed lookup it still holds that id for the error
    // message.
    int id;
    // A null result breaks out of the labeled block; only when all fourteen lookups succeed does
    // the return inside the block run.
    missingId: {
      id = R.id.acb_delete;
      // Views are searched for in this order, so when more than one is absent the exception names
      // only the first.
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.actv_date_modified;
      TextView actvDateModified = ViewBindings.findChildViewById(rootView, id);
      if (actvDateModified == null) {
        break missingId;
      }

      id = R.id.actv_name;
      TextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_path;
      TextView actvPath = ViewBindings.findChildViewById(rootView, id);
      if (actvPath == null) {
        break missingId;
      }

      id = R.id.actv_size;
      TextView actvSize = ViewBindings.findChildViewById(rootView, id);
      if (actvSize == null) {
        break missingId;
      }

      id = R.id.imageFolder;
      ImageView imageFolder = ViewBindings.findChildViewById(rootView, id);
      if (imageFolder == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      ImageView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.infoIV;
      ImageView infoIV = ViewBindings.findChildViewById(rootView, id);
      if (infoIV == null) {
        break missingId;
      }

      id = R.id.linearColumnfolder;
      LinearLayout linearColumnfolder = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnfolder == null) {
        break missingId;
      }

      id = R.id.linearColumnstorageemulat;
      LinearLayout linearColumnstorageemulat = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnstorageemulat == null) {
        break missingId;
      }

      id = R.id.linearRowbcounter;
      LinearLayout linearRowbcounter = ViewBindings.findChildViewById(rootView, id);
      if (linearRowbcounter == null) {
        break missingId;
      }

      id = R.id.linearRowfolder;
      LinearLayout linearRowfolder = ViewBindings.findChildViewById(rootView, id);
      if (linearRowfolder == null) {
        break missingId;
      }

      id = R.id.linearRowgroup;
      LinearLayout linearRowgroup = ViewBindings.findChildViewById(rootView, id);
      if (linearRowgroup == null) {
        break missingId;
      }

      id = R.id.linearRowinfo;
      LinearLayout linearRowinfo = ViewBindings.findChildViewById(rootView, id);
      if (linearRowinfo == null) {
        break missingId;
      }

      // Casting the root to CardView requires the bound view to be the card itself and not a view
      // nested inside it.
      return new RiskyFilesFoundItemLayoutBinding((CardView) rootView, acbDelete, actvDateModified,
          actvName, actvPath, actvSize, imageFolder, imageGroup, infoIV, linearColumnfolder,
          linearColumnstorageemulat, linearRowbcounter, linearRowfolder, linearRowgroup,
          linearRowinfo);
    }
    // Resolves the failing id into its resource name, so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
