/*
 * Binds the activity_before_launching layout, whose root is a ConstraintLayout, to typed fields
 * for its text views, images, a frame layout and a MaterialButton. The inflate overloads inflate
 * that layout and hand its root to bind. bind resolves nine ids in a fixed order. It either
 * constructs the holder or throws NullPointerException naming the first missing id.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

@SuppressWarnings("unused")
public final class ActivityBeforeLaunchingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Matches the XML id ConsentRequiredTV with its capital first letter, so code must use that
   * exact spelling.
   */
  @NonNull
  public final TextView ConsentRequiredTV;

  @NonNull
  public final TextView consentDetailsTV;

  @NonNull
  public final FrameLayout consentFormFL;

  @NonNull
  public final MaterialButton consentTapButton;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imagePlane2;

  @NonNull
  public final ImageView imagePlanes1;

  @NonNull
  public final ImageView splashConsentIV;

  @NonNull
  public final TextView txtJallaVanConsent;

  /**
   * Called only from bind, after each view has been found.
   */
  private ActivityBeforeLaunchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ConsentRequiredTV, @NonNull TextView consentDetailsTV,
      @NonNull FrameLayout consentFormFL, @NonNull MaterialButton consentTapButton,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imagePlane2,
      @NonNull ImageView imagePlanes1, @NonNull ImageView splashConsentIV,
      @NonNull TextView txtJallaVanConsent) {
    this.rootView = rootView;
    this.ConsentRequiredTV = ConsentRequiredTV;
    this.consentDetailsTV = consentDetailsTV;
    this.consentFormFL = consentFormFL;
    this.consentTapButton = consentTapButton;
    this.constraintLayout8 = constraintLayout8;
    this.imagePlane2 = imagePlane2;
    this.imagePlanes1 = imagePlanes1;
    this.splashConsentIV = splashConsentIV;
    this.txtJallaVanConsent = txtJallaVanConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforeLaunchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeLaunchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root, not the parent. The attach on the next
    // lines needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_before_launching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforeLaunchingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The lookup order decides which id the error names when several views are missing: the first
    // one checked, so ConsentRequiredTV wins over consentDetailsTV, and so on down the list.
    missingId: {
      id = R.id.ConsentRequiredTV;
      TextView ConsentRequiredTV = ViewBindings.findChildViewById(rootView, id);
      if (ConsentRequiredTV == null) {
        break missingId;
      }

      id = R.id.consentDetailsTV;
      TextView consentDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsTV == null) {
        break missingId;
      }

      id = R.id.consentFormFL;
      FrameLayout consentFormFL = ViewBindings.findChildViewById(rootView, id);
      if (consentFormFL == null) {
        break missingId;
      }

      id = R.id.consentTapButton;
      // The result is assigned as a MaterialButton, so a view with this id of another type fails
      // here with ClassCastException rather than being skipped.
      MaterialButton consentTapButton = ViewBindings.findChildViewById(rootView, id);
      if (consentTapButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imagePlane2;
      ImageView imagePlane2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePlane2 == null) {
        break missingId;
      }

      id = R.id.imagePlanes1;
      ImageView imagePlanes1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePlanes1 == null) {
        break missingId;
      }

      id = R.id.splashConsentIV;
      ImageView splashConsentIV = ViewBindings.findChildViewById(rootView, id);
      if (splashConsentIV == null) {
        break missingId;
      }

      id = R.id.txtJallaVanConsent;
      TextView txtJallaVanConsent = ViewBindings.findChildViewById(rootView, id);
      if (txtJallaVanConsent == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast requires the inflated root to
      // be a ConstraintLayout.
      return new ActivityBeforeLaunchingBinding((ConstraintLayout) rootView, ConsentRequiredTV,
          consentDetailsTV, consentFormFL, consentTapButton, constraintLayout8, imagePlane2,
          imagePlanes1, splashConsentIV, txtJallaVanConsent);
    }
    // Reached only through a break, with id still holding the missing view's id, which is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
