/*
 * Holds typed references to the views of the activity_home_screen_container layout so callers
 * avoid repeated id lookups. The inflate overloads build the view tree from that layout and hand
 * it to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * if all of them are found. The root must be a LinearLayout, and it also serves as the
 * linearColumnphonecleanera field.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

import io.ak1.BubbleTabBar;

public final class ActivityHomeScreenContainerBinding implements ViewBinding {
  /**
   * Same object as linearColumnphonecleanera; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleTabBar bubbleTabBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not found by an id lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout linearColumnphonecleanera;

  @NonNull
  public final ConstraintLayout linearRowphonecleanera;

  @NonNull
  public final LinearLayout linearRowvolume;

  @NonNull
  public final LottieAnimationView premiumLottie;

  @NonNull
  public final Toolbar toolbarToolbar;

  @NonNull
  public final TextView txtJallaVanA;

  private ActivityHomeScreenContainerBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleTabBar bubbleTabBar, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout linearColumnphonecleanera,
      @NonNull ConstraintLayout linearRowphonecleanera, @NonNull LinearLayout linearRowvolume,
      @NonNull LottieAnimationView premiumLottie, @NonNull Toolbar toolbarToolbar,
      @NonNull TextView txtJallaVanA) {
    this.rootView = rootView;
    this.bubbleTabBar = bubbleTabBar;
    this.fragmentContainer = fragmentContainer;
    this.linearColumnphonecleanera = linearColumnphonecleanera;
    this.linearRowphonecleanera = linearRowphonecleanera;
    this.linearRowvolume = linearRowvolume;
    this.premiumLottie = premiumLottie;
    this.toolbarToolbar = toolbarToolbar;
    this.txtJallaVanA = txtJallaVanA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the layout's root is left detached and its XML layout params are
   * not applied.
   */
  @NonNull
  public static ActivityHomeScreenContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which bind needs, while parent still supplies layout params. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    final View root = inflater.inflate(R.layout.activity_home_screen_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenContainerBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id; reaching
    // the return means every view was found. For example, if bubbleTabBar and fragmentContainer
    // exist but linearRowphonecleanera does not, the block exits with id =
    // R.id.linearRowphonecleanera and no later ids are checked.
    missingId: {
      id = R.id.bubbleTabBar;
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout linearColumnphonecleanera = (LinearLayout) rootView;

      id = R.id.linearRowphonecleanera;
      ConstraintLayout linearRowphonecleanera = ViewBindings.findChildViewById(rootView, id);
      if (linearRowphonecleanera == null) {
        break missingId;
      }

      id = R.id.linearRowvolume;
      LinearLayout linearRowvolume = ViewBindings.findChildViewById(rootView, id);
      if (linearRowvolume == null) {
        break missingId;
      }

      id = R.id.premium_lottie;
      LottieAnimationView premiumLottie = ViewBindings.findChildViewById(rootView, id);
      if (premiumLottie == null) {
        break missingId;
      }

      id = R.id.toolbarToolbar;
      Toolbar toolbarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarToolbar == null) {
        break missingId;
      }

      id = R.id.txtJallaVanA;
      TextView txtJallaVanA = ViewBindings.findChildViewById(rootView, id);
      if (txtJallaVanA == null) {
        break missingId;
      }

      return new ActivityHomeScreenContainerBinding((LinearLayout) rootView, bubbleTabBar,
          fragmentContainer, linearColumnphonecleanera, linearRowphonecleanera, linearRowvolume,
          premiumLottie, toolbarToolbar, txtJallaVanA);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/linearRowphonecleanera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
