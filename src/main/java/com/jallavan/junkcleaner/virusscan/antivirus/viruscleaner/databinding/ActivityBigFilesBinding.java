/*
 * Wraps the big-files screen layout so callers get typed references to its sixteen child views and
 * its ConstraintLayout root. Callers either inflate the layout resource, which then hands the new
 * view tree to bind, or pass an existing tree to bind directly. bind looks up each required child
 * by ID in a fixed order, and the first one not found stops the lookups and ends in a
 * NullPointerException naming that ID. An instance is built only after every lookup has succeeded,
 * so none of its fields is null afterwards.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ActivityBigFilesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adViewDevider;

  @NonNull
  public final FrameLayout adaptiveBannerAdFL;

  @NonNull
  public final MaterialButton btnClean;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ConstraintLayout linearLayoutCompat2;

  @NonNull
  public final LinearLayout mainShimmerCV;

  @NonNull
  public final Toolbar mainTB;

  @NonNull
  public final LinearLayout noVideoFoundLL;

  @NonNull
  public final RecyclerView rvBigfile;

  @NonNull
  public final CheckBox selectAllCB;

  @NonNull
  public final ConstraintLayout selectAllLL;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAllSize;

  @NonNull
  public final TextView tvEmptyId;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private so that instances come only from bind, which passes a non-null reference for each
   * argument.
   */
  private ActivityBigFilesBinding(@NonNull ConstraintLayout rootView, @NonNull View adViewDevider,
      @NonNull FrameLayout adaptiveBannerAdFL, @NonNull MaterialButton btnClean,
      @NonNull ConstraintLayout linearLayout3, @NonNull ConstraintLayout linearLayoutCompat2,
      @NonNull LinearLayout mainShimmerCV, @NonNull Toolbar mainTB,
      @NonNull LinearLayout noVideoFoundLL, @NonNull RecyclerView rvBigfile,
      @NonNull CheckBox selectAllCB, @NonNull ConstraintLayout selectAllLL,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvAllFile,
      @NonNull TextView tvAllSize, @NonNull TextView tvEmptyId, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.adViewDevider = adViewDevider;
    this.adaptiveBannerAdFL = adaptiveBannerAdFL;
    this.btnClean = btnClean;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.mainShimmerCV = mainShimmerCV;
    this.mainTB = mainTB;
    this.noVideoFoundLL = noVideoFoundLL;
    this.rvBigfile = rvBigfile;
    this.selectAllCB = selectAllCB;
    this.selectAllLL = selectAllLL;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAllFile = tvAllFile;
    this.tvAllSize = tvAllSize;
    this.tvEmptyId = tvEmptyId;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is passed only so the root's layout params
    // are generated from it. If attaching is requested, it is done by hand below, and the parent
    // must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_big_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same bind lookups run on the new root.
    return bind(root);
  }

  @NonNull
  public static ActivityBigFilesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; the return inside is the only normal exit.
    missingId: {
      id = R.id.adViewDevider;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; a view found with the wrong class fails the assignment with a ClassCastException
      // instead.
      View adViewDevider = ViewBindings.findChildViewById(rootView, id);
      if (adViewDevider == null) {
        break missingId;
      }

      id = R.id.adaptiveBannerAdFL;
      FrameLayout adaptiveBannerAdFL = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerAdFL == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      MaterialButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      ConstraintLayout linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.mainShimmerCV;
      LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerCV == null) {
        break missingId;
      }

      id = R.id.mainTB;
      Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
      if (mainTB == null) {
        break missingId;
      }

      id = R.id.noVideoFoundLL;
      LinearLayout noVideoFoundLL = ViewBindings.findChildViewById(rootView, id);
      if (noVideoFoundLL == null) {
        break missingId;
      }

      id = R.id.rv_bigfile;
      RecyclerView rvBigfile = ViewBindings.findChildViewById(rootView, id);
      if (rvBigfile == null) {
        break missingId;
      }

      id = R.id.selectAllCB;
      CheckBox selectAllCB = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCB == null) {
        break missingId;
      }

      id = R.id.selectAllLL;
      ConstraintLayout selectAllLL = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLL == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_all_size;
      TextView tvAllSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSize == null) {
        break missingId;
      }

      id = R.id.tvEmptyId;
      TextView tvEmptyId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyId == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast requires the layout's root
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityBigFilesBinding((ConstraintLayout) rootView, adViewDevider,
          adaptiveBannerAdFL, btnClean, linearLayout3, linearLayoutCompat2, mainShimmerCV, mainTB,
          noVideoFoundLL, rvBigfile, selectAllCB, selectAllLL, shimmerViewContainer, tvAllFile,
          tvAllSize, tvEmptyId, tvSelectAll);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a missing rv_bigfile yields a name ending in id/rv_bigfile.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than returning null, so callers of bind and inflate
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
