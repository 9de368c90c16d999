/*
 * Wraps the app management fragment layout, exposing a progress bar, a delete button and a
 * recycler view under a ConstraintLayout root. inflate produces the tree from
 * R.layout.apps_management_fragment, and bind looks up the three children in order. bind returns a
 * holder only when all three exist; otherwise it throws with the name of the first missing id.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class AppsManagementFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar appsPB;

  @NonNull
  public final AppCompatButton btnDeleteApps;

  /**
   * The list view; no adapter is set here, so the caller must provide one before any items show.
   */
  @NonNull
  public final RecyclerView mainRV;

  private AppsManagementFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar appsPB, @NonNull AppCompatButton btnDeleteApps,
      @NonNull RecyclerView mainRV) {
    this.rootView = rootView;
    this.appsPB = appsPB;
    this.btnDeleteApps = btnDeleteApps;
    this.mainRV = mainRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false, so the inflater only reads layout params from parent. The
    // manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.apps_management_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsManagementFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appsPB, then btnDeleteApps, then mainRV. id tracks the current lookup, so a
    // break reports that one.
    missingId: {
      id = R.id.appsPB;
      ProgressBar appsPB = ViewBindings.findChildViewById(rootView, id);
      if (appsPB == null) {
        break missingId;
      }

      id = R.id.btnDeleteApps;
      AppCompatButton btnDeleteApps = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteApps == null) {
        break missingId;
      }

      id = R.id.mainRV;
      RecyclerView mainRV = ViewBindings.findChildViewById(rootView, id);
      if (mainRV == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new AppsManagementFragmentBinding((ConstraintLayout) rootView, appsPB, btnDeleteApps,
          mainRV);
    }
    // For example, if mainRV is absent, id still equals R.id.mainRV and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
