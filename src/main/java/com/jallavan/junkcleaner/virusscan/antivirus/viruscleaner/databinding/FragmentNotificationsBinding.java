/*
 * Binds the fragment_notifications layout, rooted in a LinearLayoutCompat, to eight typed views: a
 * button, two containers, an animation, a list, a scroll view and two text views. Both inflate
 * overloads pass the new view through bind. bind resolves each child by ID and returns an
 * unchanging holder when all are found; otherwise it throws, naming the first absent ID.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final LinearLayout enableLL;

  /**
   * Shares the root's class, but bind looks it up as a child, because the search starts below
   * rootView and never matches the root itself.
   */
  @NonNull
  public final LinearLayoutCompat frameStackarrowleft;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView notificationTxt;

  @NonNull
  public final RecyclerView recyclerViewNotification;

  @NonNull
  public final ScrollView scrollViewScrollview;

  @NonNull
  public final TextView txtEmptyNotificationBox;

  /**
   * Stores the arguments without checks. Several parameters share a type, so the call in bind must
   * keep this exact order or views would be silently swapped.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton enableButton, @NonNull LinearLayout enableLL,
      @NonNull LinearLayoutCompat frameStackarrowleft, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView notificationTxt, @NonNull RecyclerView recyclerViewNotification,
      @NonNull ScrollView scrollViewScrollview, @NonNull TextView txtEmptyNotificationBox) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.enableLL = enableLL;
    this.frameStackarrowleft = frameStackarrowleft;
    this.lottieAnimation = lottieAnimation;
    this.notificationTxt = notificationTxt;
    this.recyclerViewNotification = recyclerViewNotification;
    this.scrollViewScrollview = scrollViewScrollview;
    this.txtEmptyNotificationBox = txtEmptyNotificationBox;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams, while false keeps the returned
    // view as the new root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException. The view
    // is attached before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing breaks out and its ID is reported.
    int id;
    // id always holds the last ID tried, so after a break it names the failed lookup.
    missingId: {
      // The ID is enable_button while the field is enableButton, so an error for this view shows
      // the underscored name.
      id = R.id.enable_button;
      // The generic result is cast to MaterialButton on assignment, so a view of another class at
      // this ID throws ClassCastException rather than breaking out.
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enableLL;
      LinearLayout enableLL = ViewBindings.findChildViewById(rootView, id);
      if (enableLL == null) {
        break missingId;
      }

      id = R.id.frameStackarrowleft;
      LinearLayoutCompat frameStackarrowleft = ViewBindings.findChildViewById(rootView, id);
      if (frameStackarrowleft == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.notificationTxt;
      TextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotification;
      RecyclerView recyclerViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotification == null) {
        break missingId;
      }

      id = R.id.scrollViewScrollview;
      ScrollView scrollViewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewScrollview == null) {
        break missingId;
      }

      id = R.id.txtEmptyNotificationBox;
      TextView txtEmptyNotificationBox = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyNotificationBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new FragmentNotificationsBinding((LinearLayoutCompat) rootView, enableButton, enableLL,
          frameStackarrowleft, lottieAnimation, notificationTxt, recyclerViewNotification,
          scrollViewScrollview, txtEmptyNotificationBox);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the message names the
    // layout ID that failed rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
