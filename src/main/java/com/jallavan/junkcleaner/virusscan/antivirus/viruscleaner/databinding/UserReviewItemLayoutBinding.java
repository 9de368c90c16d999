/*
 * Binds a MaterialCardView item layout with a profile image and three text views to final fields.
 * It inflates R.layout.user_review_item_layout when asked, then resolves the four children in
 * bind, which throws if any one is absent.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class UserReviewItemLayoutBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as MaterialCardView so callers can use
   * MaterialCardView methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView userProfileIV;

  @NonNull
  public final TextView userProfileNameTV;

  @NonNull
  public final TextView userProfileRattingTV;

  @NonNull
  public final TextView userProfileReviewTV;

  private UserReviewItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView userProfileIV, @NonNull TextView userProfileNameTV,
      @NonNull TextView userProfileRattingTV, @NonNull TextView userProfileReviewTV) {
    this.rootView = rootView;
    this.userProfileIV = userProfileIV;
    this.userProfileNameTV = userProfileNameTV;
    this.userProfileRattingTV = userProfileRattingTV;
    this.userProfileReviewTV = userProfileReviewTV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false gives the root layout params suited to
    // parent, but the returned view stays the card, not the container.
    View root = inflater.inflate(R.layout.user_review_item_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewItemLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that child's id, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.userProfileIV;
      ImageView userProfileIV = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIV == null) {
        break missingId;
      }

      id = R.id.userProfileNameTV;
      TextView userProfileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNameTV == null) {
        break missingId;
      }

      id = R.id.userProfileRattingTV;
      TextView userProfileRattingTV = ViewBindings.findChildViewById(rootView, id);
      if (userProfileRattingTV == null) {
        break missingId;
      }

      id = R.id.userProfileReviewTV;
      TextView userProfileReviewTV = ViewBindings.findChildViewById(rootView, id);
      if (userProfileReviewTV == null) {
        break missingId;
      }

      // All four children were found; the cast still requires the root view to be a
      // MaterialCardView, else it throws ClassCastException.
      return new UserReviewItemLayoutBinding((MaterialCardView) rootView, userProfileIV,
          userProfileNameTV, userProfileRattingTV, userProfileReviewTV);
    }
    // For example, if userProfileRattingTV is missing, id equals R.id.userProfileRattingTV and
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
