/*
 * Gives typed access to the permission_request_dialog tree, whose root is a CardView. The inflate
 * overloads build the tree and pass it to bind. bind looks up each required descendant by id in a
 * fixed order and takes one field straight from the root. It throws NullPointerException naming
 * the first id it cannot find. A binding is built only after every lookup succeeds, so its public
 * fields are never null and all point into the tree that getRoot returns.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class PermissionRequestDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnPermissionRequest;

  @NonNull
  public final ImageView imageFolder;

  @NonNull
  public final LinearLayout linearAccressbar;

  @NonNull
  public final LinearLayout linearBtns;

  @NonNull
  public final LinearLayout linearColumnpermissionRequest;

  /**
   * This field is not looked up among the children: bind sets it to the root itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final CardView linearDialogepermiti;

  @NonNull
  public final LinearLayout linearRowfolder;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final FrameLayout nativeAdFL;

  @NonNull
  public final TextView permCancel;

  @NonNull
  public final TextView permGrant;

  @NonNull
  public final SwitchMaterial permSwitch;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView txtAllFilesAcces;

  @NonNull
  public final TextView txtDescription;

  /**
   * The constructor is private, so instances come only from bind, which has already proven every
   * argument non-null. The constructor stores them without further checks.
   */
  private PermissionRequestDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnPermissionRequest, @NonNull ImageView imageFolder,
      @NonNull LinearLayout linearAccressbar, @NonNull LinearLayout linearBtns,
      @NonNull LinearLayout linearColumnpermissionRequest, @NonNull CardView linearDialogepermiti,
      @NonNull LinearLayout linearRowfolder, @NonNull LinearLayout mainShimmerCV,
      @NonNull FrameLayout nativeAdFL, @NonNull TextView permCancel, @NonNull TextView permGrant,
      @NonNull SwitchMaterial permSwitch, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView txtAllFilesAcces, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnPermissionRequest = btnPermissionRequest;
    this.imageFolder = imageFolder;
    this.linearAccressbar = linearAccressbar;
    this.linearBtns = linearBtns;
    this.linearColumnpermissionRequest = linearColumnpermissionRequest;
    this.linearDialogepermiti = linearDialogepermiti;
    this.linearRowfolder = linearRowfolder;
    this.mainShimmerCV = mainShimmerCV;
    this.nativeAdFL = nativeAdFL;
    this.permCancel = permCancel;
    this.permGrant = permGrant;
    this.permSwitch = permSwitch;
    this.shimmerViewContainer = shimmerViewContainer;
    this.txtAllFilesAcces = txtAllFilesAcces;
    this.txtDescription = txtDescription;
  }

  /**
   * Returns the root as CardView, saving callers a cast from View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout file are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. A
    // given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.permission_request_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRequestDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnPermissionRequest;
      // findChildViewById is generic, so assigning its result to an AppCompatButton casts it. A
      // view of another type under this id throws ClassCastException here rather than breaking out
      // to the missing-id report.
      AppCompatButton btnPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionRequest == null) {
        break missingId;
      }

      id = R.id.imageFolder;
      ImageView imageFolder = ViewBindings.findChildViewById(rootView, id);
      if (imageFolder == null) {
        break missingId;
      }

      id = R.id.linearAccressbar;
      LinearLayout linearAccressbar = ViewBindings.findChildViewById(rootView, id);
      if (linearAccressbar == null) {
        break missingId;
      }

      id = R.id.linearBtns;
      LinearLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = R.id.linearColumnpermissionRequest;
      LinearLayout linearColumnpermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnpermissionRequest == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since findChildViewById looks only
      // below the root. This step can fail only by the cast, and a non-CardView root throws here
      // before any later missing id is reported.
      CardView linearDialogepermiti = (CardView) rootView;

      id = R.id.linearRowfolder;
      LinearLayout linearRowfolder = ViewBindings.findChildViewById(rootView, id);
      if (linearRowfolder == null) {
        break missingId;
      }

      id = R.id.mainShimmerCV;
      LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerCV == null) {
        break missingId;
      }

      id = R.id.nativeAdFL;
      FrameLayout nativeAdFL = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFL == null) {
        break missingId;
      }

      id = R.id.permCancel;
      TextView permCancel = ViewBindings.findChildViewById(rootView, id);
      if (permCancel == null) {
        break missingId;
      }

      id = R.id.permGrant;
      TextView permGrant = ViewBindings.findChildViewById(rootView, id);
      if (permGrant == null) {
        break missingId;
      }

      id = R.id.permSwitch;
      SwitchMaterial permSwitch = ViewBindings.findChildViewById(rootView, id);
      if (permSwitch == null) {
        break missingId;
      }

      // The id is shimmer_view_container while the local and field are shimmerViewContainer, so a
      // text search for one name will not find the other.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.txtAllFilesAcces;
      TextView txtAllFilesAcces = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFilesAcces == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same object already held in
      // linearDialogepermiti.
      return new PermissionRequestDialogBinding((CardView) rootView, btnPermissionRequest,
          imageFolder, linearAccressbar, linearBtns, linearColumnpermissionRequest,
          linearDialogepermiti, linearRowfolder, mainShimmerCV, nativeAdFL, permCancel, permGrant,
          permSwitch, shimmerViewContainer, txtAllFilesAcces, txtDescription);
    }
    // Lookups run in sorted order of id name, so when several views are missing only the first is
    // named. For example, with both imageFolder and txtDescription absent, the message names
    // imageFolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
