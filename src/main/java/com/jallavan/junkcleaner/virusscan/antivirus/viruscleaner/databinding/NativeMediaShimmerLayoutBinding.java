/*
 * View binding for native_media_shimmer_layout. Both inflate overloads inflate the layout and pass
 * the root to bind, which wraps it so getRoot can return it. The one-argument inflate passes no
 * parent and never attaches.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * Binding for native_media_shimmer_layout, the ad placeholder included in a shimmer container; it exposes only its
 * LinearLayout root and has no child views with ids.
 */
public final class NativeMediaShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NativeMediaShimmerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediaShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediaShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent used only for its layout params.
    // Attaching is done afterwards by addView, so a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.native_media_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediaShimmerLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so the null check here throws with
    // the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view given is not a LinearLayout.
    return new NativeMediaShimmerLayoutBinding((LinearLayout) rootView);
  }
}
