/*
 * Gives typed access to the views of the dialog_congratulations layout, whose root is a
 * MaterialCardView holding a close image, three AppCompat text views, a card held as btnUpgrade
 * and a plain text view. Callers obtain it through inflate or bind. bind resolves the six child
 * ids in order, then either returns a complete binding or throws naming the first missing id.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DialogCongratulationsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView actvSubscription;

  @NonNull
  public final AppCompatTextView actvTermsAndConditions;

  /**
   * btnUpgrade is a MaterialCardView of its own, separate from the MaterialCardView that forms the
   * root.
   */
  @NonNull
  public final MaterialCardView btnUpgrade;

  @NonNull
  public final TextView textCancelSubscription;

  /**
   * Reached only from bind, once each of the six lookups has returned a view.
   */
  private DialogCongratulationsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatTextView actvPrivacyPolicy,
      @NonNull AppCompatTextView actvSubscription, @NonNull AppCompatTextView actvTermsAndConditions,
      @NonNull MaterialCardView btnUpgrade, @NonNull TextView textCancelSubscription) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvPrivacyPolicy = actvPrivacyPolicy;
    this.actvSubscription = actvSubscription;
    this.actvTermsAndConditions = actvTermsAndConditions;
    this.btnUpgrade = btnUpgrade;
    this.textCancelSubscription = textCancelSubscription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must then add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the MaterialCardView root itself, which bind casts;
    // a non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_congratulations, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id set to the id just searched. For example, a missing
    // actv_subscription leaves id at R.id.actv_subscription after aciv_close and
    // actv_privacy_policy pass, and the last three ids are never searched.
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_privacy_policy;
      AppCompatTextView actvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.actv_subscription;
      AppCompatTextView actvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (actvSubscription == null) {
        break missingId;
      }

      id = R.id.actv_terms_and_conditions;
      AppCompatTextView actvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (actvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      MaterialCardView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.textCancelSubscription;
      TextView textCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textCancelSubscription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // MaterialCardView.
      return new DialogCongratulationsBinding((MaterialCardView) rootView, acivClose,
          actvPrivacyPolicy, actvSubscription, actvTermsAndConditions, btnUpgrade,
          textCancelSubscription);
    }
    // getResourceName turns the stored id into the name that appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
