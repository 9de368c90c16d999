/*
 * Gives typed access to the views of the dialog_congratulations_1 layout, whose root is a
 * ConstraintLayout holding text views, a MaterialButton, a MaterialCardView named crossBtn and two
 * layout containers. Inflation always goes through bind. bind checks nine child ids one after
 * another and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one. The binding holds view
 * references only and keeps no other state.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DialogCongratulations1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView actvTermsAndConditions;

  @NonNull
  public final TextView cancelSubscriptionPlanTV;

  @NonNull
  public final MaterialButton continueBtn;

  /**
   * crossBtn is held as a MaterialCardView rather than a button widget.
   */
  @NonNull
  public final MaterialCardView crossBtn;

  @NonNull
  public final LinearLayoutCompat privacyPolicyLL;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subscriptionPlanTV;

  @NonNull
  public final TextView textView5;

  /**
   * Private; only bind calls it, after all nine lookups have returned non-null views.
   */
  private DialogCongratulations1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvPrivacyPolicy,
      @NonNull AppCompatTextView actvTermsAndConditions,
      @NonNull TextView cancelSubscriptionPlanTV, @NonNull MaterialButton continueBtn,
      @NonNull MaterialCardView crossBtn, @NonNull LinearLayoutCompat privacyPolicyLL,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView subscriptionPlanTV,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.actvPrivacyPolicy = actvPrivacyPolicy;
    this.actvTermsAndConditions = actvTermsAndConditions;
    this.cancelSubscriptionPlanTV = cancelSubscriptionPlanTV;
    this.continueBtn = continueBtn;
    this.crossBtn = crossBtn;
    this.privacyPolicyLL = privacyPolicyLL;
    this.relativeLayout = relativeLayout;
    this.subscriptionPlanTV = subscriptionPlanTV;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulations1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent; the caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulations1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, so bind
    // receives the ConstraintLayout; parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_congratulations_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulations1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // missing view.
    int id;
    // Lookups run in the declared order and stop at the first null. For example, if
    // privacyPolicyLL is absent the five checks before it pass, id is left at
    // R.id.privacyPolicyLL, and relativeLayout, subscriptionPlanTV and textView5 are not searched.
    missingId: {
      id = R.id.actv_privacy_policy;
      AppCompatTextView actvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.actv_terms_and_conditions;
      AppCompatTextView actvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (actvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionPlanTV;
      TextView cancelSubscriptionPlanTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionPlanTV == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      MaterialCardView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLL;
      LinearLayoutCompat privacyPolicyLL = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLL == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionPlanTV;
      TextView subscriptionPlanTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPlanTV == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogCongratulations1Binding((ConstraintLayout) rootView, actvPrivacyPolicy,
          actvTermsAndConditions, cancelSubscriptionPlanTV, continueBtn, crossBtn, privacyPolicyLL,
          relativeLayout, subscriptionPlanTV, textView5);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
