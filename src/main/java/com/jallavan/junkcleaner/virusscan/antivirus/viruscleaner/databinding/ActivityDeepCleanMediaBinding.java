/*
 * Wraps the deep-clean media screen, whose root is a DrawerLayout, giving typed access to the
 * drawer, a fragment container and a toolbar. inflate creates the view tree and passes it to bind,
 * and bind resolves the two child views by ID. If bind cannot find a child, it throws a
 * NullPointerException naming the first missing ID.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ActivityDeepCleanMediaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final FragmentContainerView fcvJunk;

  @NonNull
  public final Toolbar mainTB;

  private ActivityDeepCleanMediaBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlMain, @NonNull FragmentContainerView fcvJunk,
      @NonNull Toolbar mainTB) {
    this.rootView = rootView;
    this.dlMain = dlMain;
    this.fcvJunk = fcvJunk;
    this.mainTB = mainTB;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepCleanMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepCleanMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attaching is requested, it is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_deep_clean_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepCleanMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dlMain is not looked up: it is the root itself cast to DrawerLayout, so it and getRoot
      // return the same object. A root of another type fails here with a ClassCastException.
      DrawerLayout dlMain = (DrawerLayout) rootView;

      id = R.id.fcv_junk;
      FragmentContainerView fcvJunk = ViewBindings.findChildViewById(rootView, id);
      if (fcvJunk == null) {
        break missingId;
      }

      id = R.id.mainTB;
      Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
      if (mainTB == null) {
        break missingId;
      }

      return new ActivityDeepCleanMediaBinding((DrawerLayout) rootView, dlMain, fcvJunk, mainTB);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
