/*
 * Wraps the duplicate-images scan screen, exposing its LinearLayout root and twelve public view
 * references, one of which is the root itself. The others include the delete button, progress
 * texts, a Lottie animation, a progress bar and the results list. inflate builds the tree detached
 * and hands it to bind, attaching it to a parent first when asked. bind resolves each child by ID
 * in a set order and either returns a fully populated instance or throws a NullPointerException
 * naming the first missing ID.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ActivityDuplicateImagesScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbDeleteImages;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvScanning;

  @NonNull
  public final AppCompatTextView actvSelectedGroupsCount;

  @NonNull
  public final LottieAnimationView lavFindDuplicateImages;

  /**
   * Not a child view: bind fills this field with the root itself, so it refers to the same object
   * as getRoot.
   */
  @NonNull
  public final LinearLayout linearColumnarrowleft;

  @NonNull
  public final LinearLayout linearColumnrectangle4578;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat llcEmpty;

  @NonNull
  public final Toolbar mainTB;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvDuplicateGroups;

  /**
   * Private; bind is the only caller and supplies every argument non-null.
   */
  private ActivityDuplicateImagesScanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbDeleteImages, @NonNull AppCompatTextView actvPercentage,
      @NonNull AppCompatTextView actvScanning, @NonNull AppCompatTextView actvSelectedGroupsCount,
      @NonNull LottieAnimationView lavFindDuplicateImages,
      @NonNull LinearLayout linearColumnarrowleft,
      @NonNull LinearLayout linearColumnrectangle4578,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat llcEmpty,
      @NonNull Toolbar mainTB, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvDuplicateGroups) {
    this.rootView = rootView;
    this.acbDeleteImages = acbDeleteImages;
    this.actvPercentage = actvPercentage;
    this.actvScanning = actvScanning;
    this.actvSelectedGroupsCount = actvSelectedGroupsCount;
    this.lavFindDuplicateImages = lavFindDuplicateImages;
    this.linearColumnarrowleft = linearColumnarrowleft;
    this.linearColumnrectangle4578 = linearColumnrectangle4578;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llcEmpty = llcEmpty;
    this.mainTB = mainTB;
    this.pbLoading = pbLoading;
    this.rvDuplicateGroups = rvDuplicateGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateImagesScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateImagesScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching happens in the
    // next step, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_duplicate_images_scan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateImagesScanBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.acb_delete_images;
      // Returns null when no descendant of rootView has the ID; a match of another class makes the
      // implicit cast to the declared type throw a ClassCastException.
      AppCompatButton acbDeleteImages = ViewBindings.findChildViewById(rootView, id);
      if (acbDeleteImages == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_scanning;
      AppCompatTextView actvScanning = ViewBindings.findChildViewById(rootView, id);
      if (actvScanning == null) {
        break missingId;
      }

      id = R.id.actv_selected_groups_count;
      AppCompatTextView actvSelectedGroupsCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedGroupsCount == null) {
        break missingId;
      }

      id = R.id.lav_find_duplicate_images;
      LottieAnimationView lavFindDuplicateImages = ViewBindings.findChildViewById(rootView, id);
      if (lavFindDuplicateImages == null) {
        break missingId;
      }

      // Taken from rootView with a cast instead of a lookup, so no ID check is done. A root that
      // is not a LinearLayout throws a ClassCastException here, before the remaining lookups run.
      LinearLayout linearColumnarrowleft = (LinearLayout) rootView;

      id = R.id.linearColumnrectangle4578;
      LinearLayout linearColumnrectangle4578 = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnrectangle4578 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llc_empty;
      LinearLayoutCompat llcEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llcEmpty == null) {
        break missingId;
      }

      id = R.id.mainTB;
      Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
      if (mainTB == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_duplicate_groups;
      RecyclerView rvDuplicateGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvDuplicateGroups == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; rootView is cast again to serve as the
      // private root.
      return new ActivityDuplicateImagesScanBinding((LinearLayout) rootView, acbDeleteImages,
          actvPercentage, actvScanning, actvSelectedGroupsCount, lavFindDuplicateImages,
          linearColumnarrowleft, linearColumnrectangle4578, linearLayoutCompat, llcEmpty, mainTB,
          pbLoading, rvDuplicateGroups);
    }
    // Converts the numeric ID kept in id into its resource name; for example, the name ends in
    // id/pb_loading when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
