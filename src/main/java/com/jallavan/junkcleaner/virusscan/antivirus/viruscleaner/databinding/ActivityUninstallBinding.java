/*
 * Wraps the uninstall screen layout: it inflates R.layout.activity_uninstall, looks up the
 * required child views and exposes them as final fields. Both inflate overloads end in bind, which
 * either returns a complete holder or throws an exception naming the first id it could not find.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * Immutable holder: every field is set once in the private constructor, and only bind calls that
 * constructor.
 */
public final class ActivityUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detectAppFragmentContainer;

  /**
   * The same object as the root view, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout linearColumnarrowleft;

  @NonNull
  public final Toolbar mainTB;

  private ActivityUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detectAppFragmentContainer,
      @NonNull ConstraintLayout linearColumnarrowleft, @NonNull Toolbar mainTB) {
    this.rootView = rootView;
    this.detectAppFragmentContainer = detectAppFragmentContainer;
    this.linearColumnarrowleft = linearColumnarrowleft;
    this.mainTB = mainTB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that layout params still come from parent, while attaching
    // happens below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup assigns id first, so breaking out leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.detectAppFragmentContainer;
      FrameLayout detectAppFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detectAppFragmentContainer == null) {
        break missingId;
      }

      // The root itself is this layout, so no lookup is needed; a root of another type throws
      // ClassCastException.
      ConstraintLayout linearColumnarrowleft = (ConstraintLayout) rootView;

      id = R.id.mainTB;
      Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
      if (mainTB == null) {
        break missingId;
      }

      return new ActivityUninstallBinding((ConstraintLayout) rootView, detectAppFragmentContainer,
          linearColumnarrowleft, mainTB);
    }
    // Resolves the numeric id to its resource name for the message; for example, the name ends in
    // mainTB when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
