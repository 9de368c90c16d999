/*
 * Gives typed access to the children of the dialog_delete_loading_layout layout under a
 * LinearLayoutCompat root: three AppCompatTextViews, a TextView and a LinearLayout. inflate passes
 * the new root to bind. bind checks the five ids in turn, then either builds the binding or throws
 * a NullPointerException naming the first id it failed to find.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DialogDeleteLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvMessage;

  /**
   * Held as a plain TextView here, whereas DialogDeleteLoadingBinding types its actv_name as
   * AppCompatTextView.
   */
  @NonNull
  public final TextView actvName;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final LinearLayout linearRowinfo;

  /**
   * Private; only bind constructs it, with every argument already checked for null.
   */
  private DialogDeleteLoadingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvMessage, @NonNull TextView actvName,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvTitle,
      @NonNull LinearLayout linearRowinfo) {
    this.rootView = rootView;
    this.actvMessage = actvMessage;
    this.actvName = actvName;
    this.actvPercentage = actvPercentage;
    this.actvTitle = actvTitle;
    this.linearRowinfo = linearRowinfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root for bind to cast; the optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delete_loading_layout, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the right one. For example, if only
    // linearRowinfo is missing, the first four pass and the message names linearRowinfo.
    missingId: {
      id = R.id.actv_message;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actv_name;
      TextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.linearRowinfo;
      LinearLayout linearRowinfo = ViewBindings.findChildViewById(rootView, id);
      if (linearRowinfo == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayoutCompat.
      return new DialogDeleteLoadingLayoutBinding((LinearLayoutCompat) rootView, actvMessage,
          actvName, actvPercentage, actvTitle, linearRowinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
