/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a close image, a LinearLayout,
 * two CardViews and two text views. Callers obtain an instance only through inflate or bind. bind
 * resolves all six children by id, in field order, and either returns a fully populated binding or
 * throws naming the first missing view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class SubscriptionCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CardView noCV;

  @NonNull
  public final TextView subscriptionTV;

  @NonNull
  public final TextView subscriptionTV1;

  @NonNull
  public final CardView yesCV;

  /**
   * Private, so every instance comes from bind after each argument was found non-null; the fields
   * are final and never reassigned.
   */
  private SubscriptionCancelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout linearLayout2, @NonNull CardView noCV,
      @NonNull TextView subscriptionTV, @NonNull TextView subscriptionTV1,
      @NonNull CardView yesCV) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linearLayout2 = linearLayout2;
    this.noCV = noCV;
    this.subscriptionTV = subscriptionTV;
    this.subscriptionTV1 = subscriptionTV1;
    this.yesCV = yesCV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, which keeps the return value the inflated
    // ConstraintLayout instead of parent.
    View root = inflater.inflate(R.layout.subscription_cancel_layout, parent, false);
    // With attachToParent true the caller must supply a non-null parent; the root is then appended
    // as parent's last child through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each of the six lookups sets id first, so a break leaves id pointing at the child that was
    // just found missing.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.noCV;
      CardView noCV = ViewBindings.findChildViewById(rootView, id);
      if (noCV == null) {
        break missingId;
      }

      id = R.id.subscriptionTV;
      TextView subscriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV == null) {
        break missingId;
      }

      id = R.id.subscriptionTV1;
      TextView subscriptionTV1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV1 == null) {
        break missingId;
      }

      id = R.id.yesCV;
      CardView yesCV = ViewBindings.findChildViewById(rootView, id);
      if (yesCV == null) {
        break missingId;
      }

      // Reached only when all six children exist; the root must also be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new SubscriptionCancelLayoutBinding((ConstraintLayout) rootView, btnClose,
          linearLayout2, noCV, subscriptionTV, subscriptionTV1, yesCV);
    }
    // For example, a layout without yesCV ends here with id equal to R.id.yesCV, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
