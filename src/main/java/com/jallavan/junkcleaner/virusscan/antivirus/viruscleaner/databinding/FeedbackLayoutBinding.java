/*
 * Gives typed access to the views of the feedback_layout resource: one ImageView, six
 * MaterialButtons and one EditText. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by id and creates an instance only when all eight are
 * found. Callers then read the public final fields, or getRoot for the top view. Every field is
 * fixed at construction, and instances share no state.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final MaterialButton msg1;

  @NonNull
  public final MaterialButton msg2;

  @NonNull
  public final MaterialButton msg3;

  @NonNull
  public final MaterialButton msg4;

  @NonNull
  public final MaterialButton msg5;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final EditText submitETV;

  /**
   * Private, so instances only come out of bind, which has already checked every argument for
   * null.
   */
  private FeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossBtn,
      @NonNull MaterialButton msg1, @NonNull MaterialButton msg2, @NonNull MaterialButton msg3,
      @NonNull MaterialButton msg4, @NonNull MaterialButton msg5,
      @NonNull MaterialButton submitBtn, @NonNull EditText submitETV) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
    this.msg5 = msg5;
    this.submitBtn = submitBtn;
    this.submitETV = submitETV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so a caller that adds it
    // somewhere later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // searches the right tree, while parent still shapes the layout params. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the first id that was not
      // found. Views are checked in this order, so with both msg2 and msg4 absent the message
      // names msg2.
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.msg1;
      MaterialButton msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg2;
      MaterialButton msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.msg3;
      MaterialButton msg3 = ViewBindings.findChildViewById(rootView, id);
      if (msg3 == null) {
        break missingId;
      }

      id = R.id.msg4;
      MaterialButton msg4 = ViewBindings.findChildViewById(rootView, id);
      if (msg4 == null) {
        break missingId;
      }

      id = R.id.msg5;
      MaterialButton msg5 = ViewBindings.findChildViewById(rootView, id);
      if (msg5 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitETV;
      EditText submitETV = ViewBindings.findChildViewById(rootView, id);
      if (submitETV == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new FeedbackLayoutBinding((LinearLayout) rootView, crossBtn, msg1, msg2, msg3, msg4,
          msg5, submitBtn, submitETV);
    }
    // Reached only through a break, and turns the stored id back into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
