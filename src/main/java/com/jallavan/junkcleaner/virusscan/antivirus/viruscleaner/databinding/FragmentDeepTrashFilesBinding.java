/*
 * Holds typed references to the eleven required child views of the fragment_deep_trash_files
 * layout under a ConstraintLayout root. Construction goes through bind only: inflate creates the
 * tree from the layout, attaches it to the parent if asked, and calls bind. bind resolves each id
 * in turn and either builds the binding or throws naming the first absent view. The @NonNull marks
 * on every field state the rule bind enforces: no field is ever null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentDeepTrashFilesBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind searches for every child referenced below among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatButton acbRestore;

  @NonNull
  public final TextView actvSelectedVideos;

  @NonNull
  public final TextView actvSelectedVideosCount;

  @NonNull
  public final LinearLayoutCompat buttonLL;

  @NonNull
  public final LinearLayoutCompat loadingPB;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final TextView mainTV;

  @NonNull
  public final TextView tvEmptyId;

  @NonNull
  public final RecyclerView videoMediaRV;

  @NonNull
  public final View viewDevider;

  private FragmentDeepTrashFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatButton acbRestore,
      @NonNull TextView actvSelectedVideos, @NonNull TextView actvSelectedVideosCount,
      @NonNull LinearLayoutCompat buttonLL, @NonNull LinearLayoutCompat loadingPB,
      @NonNull LinearLayout mainLL, @NonNull TextView mainTV, @NonNull TextView tvEmptyId,
      @NonNull RecyclerView videoMediaRV, @NonNull View viewDevider) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.acbRestore = acbRestore;
    this.actvSelectedVideos = actvSelectedVideos;
    this.actvSelectedVideosCount = actvSelectedVideosCount;
    this.buttonLL = buttonLL;
    this.loadingPB = loadingPB;
    this.mainLL = mainLL;
    this.mainTV = mainTV;
    this.tvEmptyId = tvEmptyId;
    this.videoMediaRV = videoMediaRV;
    this.viewDevider = viewDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepTrashFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and its layout_ attributes give no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepTrashFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's root rather than the parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_deep_trash_files, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepTrashFilesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message
    int id;
    // Eleven lookups run in field order; the first null breaks out with id set to the missing
    // view, e.g. an absent buttonLL is reported no matter which later views are present.
    missingId: {
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.acb_restore;
      AppCompatButton acbRestore = ViewBindings.findChildViewById(rootView, id);
      if (acbRestore == null) {
        break missingId;
      }

      id = R.id.actv_selected_videos;
      TextView actvSelectedVideos = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedVideos == null) {
        break missingId;
      }

      id = R.id.actv_selected_videos_count;
      TextView actvSelectedVideosCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedVideosCount == null) {
        break missingId;
      }

      id = R.id.buttonLL;
      LinearLayoutCompat buttonLL = ViewBindings.findChildViewById(rootView, id);
      if (buttonLL == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      LinearLayoutCompat loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.mainLL;
      LinearLayout mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      id = R.id.mainTV;
      TextView mainTV = ViewBindings.findChildViewById(rootView, id);
      if (mainTV == null) {
        break missingId;
      }

      id = R.id.tvEmptyId;
      TextView tvEmptyId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyId == null) {
        break missingId;
      }

      id = R.id.videoMediaRV;
      RecyclerView videoMediaRV = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaRV == null) {
        break missingId;
      }

      id = R.id.viewDevider;
      View viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all children were found.
      return new FragmentDeepTrashFilesBinding((ConstraintLayout) rootView, acbDelete, acbRestore,
          actvSelectedVideos, actvSelectedVideosCount, buttonLL, loadingPB, mainLL, mainTV,
          tvEmptyId, videoMediaRV, viewDevider);
    }
    // getResourceName gives the id's full resource name for the message, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
