/*
 * Gives typed access to the nine child views of layout_notification_manager, whose root is a
 * LinearLayout: four text labels and five image views. Both inflate overloads feed the built tree
 * to bind. bind checks the nine children in declaration order and constructs the binding only when
 * every one is found. Nothing here sets text, images or listeners; callers do that on the returned
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class LayoutNotificationManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batteryHealthTv;

  @NonNull
  public final TextView cleanUpTv;

  @NonNull
  public final TextView homeTv;

  /**
   * llBattery, llCleanup, llHome and llSecurity are typed ImageView, and bind assigns the found
   * views to that type. If the layout used another view type for these ids, binding would fail
   * with a ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView llBattery;

  @NonNull
  public final ImageView llCleanup;

  @NonNull
  public final ImageView llHome;

  @NonNull
  public final ImageView llSecurity;

  @NonNull
  public final TextView securityScanTv;

  @NonNull
  public final ImageView stopServiceIV;

  private LayoutNotificationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batteryHealthTv, @NonNull TextView cleanUpTv, @NonNull TextView homeTv,
      @NonNull ImageView llBattery, @NonNull ImageView llCleanup, @NonNull ImageView llHome,
      @NonNull ImageView llSecurity, @NonNull TextView securityScanTv,
      @NonNull ImageView stopServiceIV) {
    this.rootView = rootView;
    this.batteryHealthTv = batteryHealthTv;
    this.cleanUpTv = cleanUpTv;
    this.homeTv = homeTv;
    this.llBattery = llBattery;
    this.llCleanup = llCleanup;
    this.llHome = llHome;
    this.llSecurity = llSecurity;
    this.securityScanTv = securityScanTv;
    this.stopServiceIV = stopServiceIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attaching happens in addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationManagerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The resource ids here use underscores, such as battery_health_tv, while the fields are camel
    // case; each id maps to the field named just below it.
    missingId: {
      id = R.id.battery_health_tv;
      TextView batteryHealthTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryHealthTv == null) {
        break missingId;
      }

      id = R.id.cleanUp_tv;
      TextView cleanUpTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanUpTv == null) {
        break missingId;
      }

      id = R.id.home_tv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      ImageView llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_cleanup;
      ImageView llCleanup = ViewBindings.findChildViewById(rootView, id);
      if (llCleanup == null) {
        break missingId;
      }

      id = R.id.ll_home;
      ImageView llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_security;
      ImageView llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.security_scan_tv;
      TextView securityScanTv = ViewBindings.findChildViewById(rootView, id);
      if (securityScanTv == null) {
        break missingId;
      }

      id = R.id.stopServiceIV;
      ImageView stopServiceIV = ViewBindings.findChildViewById(rootView, id);
      if (stopServiceIV == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new LayoutNotificationManagerBinding((LinearLayout) rootView, batteryHealthTv,
          cleanUpTv, homeTv, llBattery, llCleanup, llHome, llSecurity, securityScanTv,
          stopServiceIV);
    }
    // For example, if ll_home is absent, the five earlier lookups succeed, the sixth breaks out,
    // and this message names the ll_home resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
