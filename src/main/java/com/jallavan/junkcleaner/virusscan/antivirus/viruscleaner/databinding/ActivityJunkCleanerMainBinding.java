/*
 * Holds typed references to the activity_junk_cleaner_main layout: its DrawerLayout root, a
 * FragmentContainerView and a Toolbar. inflate builds the tree from that layout and passes it to
 * bind. bind checks the two child ids in order and throws an exception naming the first one it
 * cannot find. The root view itself serves as dlMain.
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

public final class ActivityJunkCleanerMainBinding implements ViewBinding {
  /**
   * Same object as dlMain.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final FragmentContainerView fcvJunk;

  @NonNull
  public final Toolbar mainTB;

  private ActivityJunkCleanerMainBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityJunkCleanerMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanerMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attaching is then done by hand,
    // which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_junk_cleaner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanerMainBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a DrawerLayout; no id lookup is done for it.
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

      return new ActivityJunkCleanerMainBinding((DrawerLayout) rootView, dlMain, fcvJunk, mainTB);
    }
    // id here is whichever of fcv_junk or mainTB was missing first; for example, fcv_junk when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
