/*
 * Gives typed access to the notification_custom_layout tree. The inflate overloads build the tree
 * and pass it to bind. bind finds each required child by id and throws if any is absent, so a
 * returned binding has every field set.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class NotificationCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final TextView txtNotificationMsg;

  private NotificationCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearAll, @NonNull TextView txtNotificationMsg) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.txtNotificationMsg = txtNotificationMsg;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the concrete root without a cast from
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the parent's layout params but returns the layout's own
    // root. With true the inflater would return the parent, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.notification_custom_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClearAll;
      Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.txtNotificationMsg;
      TextView txtNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationMsg == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NotificationCustomLayoutBinding((LinearLayout) rootView, btnClearAll,
          txtNotificationMsg);
    }
    // If txtNotificationMsg is absent, id still holds its value here, and the message ends with
    // its resource name in the form package:id/txtNotificationMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
