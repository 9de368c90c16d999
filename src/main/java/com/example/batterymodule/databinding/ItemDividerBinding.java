/*
 * Wraps the item_divider layout, which has no child views to look up. inflate loads it unattached,
 * optionally adds it to the parent, and bind stores whatever root view it receives, so the root
 * may be any View type.
 */
package com.example.batterymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.batterymodule.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    // This null check is the only one; with no required children, bind never fails because of the
    // layout's contents.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerBinding(rootView);
  }
}
