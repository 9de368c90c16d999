/*
 * Wraps the uninstall animation layout: a Lottie animation view and an inner linear layout inside
 * a LinearLayout root. bind resolves the two child ids and reuses the root itself as
 * linearColumnanimationvirus, so the holder exposes the root under two names.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class AppUninstallScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie animation view; this holder does not start or stop playback, so the caller must do
   * that.
   */
  @NonNull
  public final LottieAnimationView lavDelete;

  @NonNull
  public final LinearLayout linearAnimationVirus;

  @NonNull
  public final LinearLayout linearColumnanimationvirus;

  private AppUninstallScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavDelete, @NonNull LinearLayout linearAnimationVirus,
      @NonNull LinearLayout linearColumnanimationvirus) {
    this.rootView = rootView;
    this.lavDelete = lavDelete;
    this.linearAnimationVirus = linearAnimationVirus;
    this.linearColumnanimationvirus = linearColumnanimationvirus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUninstallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUninstallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that params still come from parent. addView then attaches only on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.app_uninstall_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUninstallScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the missing view for the error
    // message.
    missingId: {
      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      id = R.id.linearAnimationVirus;
      LinearLayout linearAnimationVirus = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimationVirus == null) {
        break missingId;
      }

      // No lookup: the root is this view, so it can never be missing. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout linearColumnanimationvirus = (LinearLayout) rootView;

      return new AppUninstallScreenBinding((LinearLayout) rootView, lavDelete, linearAnimationVirus,
          linearColumnanimationvirus);
    }
    // Only the two looked-up ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
