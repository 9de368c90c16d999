/*
 * Binds loading_ad_layout, whose only referenced view is its MaterialCardView root. No children
 * are looked up, so bind only checks for null and casts.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class LoadingAdLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private LoadingAdLayoutBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdLayoutBinding bind(@NonNull View rootView) {
    // The only failure reported here is a null root, named by its parameter. A root of another
    // type fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingAdLayoutBinding((MaterialCardView) rootView);
  }
}
