/*
 * Gives typed access to the four AppCompatTextView children of the dialog_delete_loading layout,
 * whose root is a LinearLayoutCompat. inflate hands the inflated root to bind. bind checks each id
 * in order, then returns a full binding or throws naming the first missing one.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class DialogDeleteLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Private; bind calls it only after all four text views were found.
   */
  private DialogDeleteLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvMessage = actvMessage;
    this.actvName = actvName;
    this.actvPercentage = actvPercentage;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the LinearLayoutCompat root instead of parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLoadingBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id keeps the searched id. For example, a missing actv_percentage stops the search
    // with actv_title unchecked, and the exception names actv_percentage.
    missingId: {
      id = R.id.actv_message;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogDeleteLoadingBinding((LinearLayoutCompat) rootView, actvMessage, actvName,
          actvPercentage, actvTitle);
    }
    // getResourceName turns the id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
