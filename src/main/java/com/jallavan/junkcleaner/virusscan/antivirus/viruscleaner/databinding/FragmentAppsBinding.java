/*
 * Binds the fragment_apps layout, whose root is a LinearLayoutCompat. It exposes a ProgressBar, an
 * ImageView, a RecyclerView, a MaterialCardView and an EditText. inflate builds the tree and bind
 * checks the five ids in declared order, so an instance exists only when all of them are present.
 * getRoot gives back the LinearLayoutCompat.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar appsLoadingPB;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView mainRV;

  @NonNull
  public final MaterialCardView searchView;

  @NonNull
  public final EditText searchViewET;

  /**
   * Private; bind calls it only after confirming each of the five views is non-null.
   */
  private FragmentAppsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar appsLoadingPB, @NonNull ImageView imageView3,
      @NonNull RecyclerView mainRV, @NonNull MaterialCardView searchView,
      @NonNull EditText searchViewET) {
    this.rootView = rootView;
    this.appsLoadingPB = appsLoadingPB;
    this.imageView3 = imageView3;
    this.mainRV = mainRV;
    this.searchView = searchView;
    this.searchViewET = searchViewET;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects,
    // instead of parent. The manual addView then attaches it when requested; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is assigned before the lookup, so a break leaves the first missing id in id. With
      // mainRV and searchViewET both absent, only mainRV is reported.
      id = R.id.appsLoadingPB;
      ProgressBar appsLoadingPB = ViewBindings.findChildViewById(rootView, id);
      if (appsLoadingPB == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mainRV;
      RecyclerView mainRV = ViewBindings.findChildViewById(rootView, id);
      if (mainRV == null) {
        break missingId;
      }

      id = R.id.searchView;
      MaterialCardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewET;
      EditText searchViewET = ViewBindings.findChildViewById(rootView, id);
      if (searchViewET == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat throws ClassCastException if the layout root is of a
      // different class.
      return new FragmentAppsBinding((LinearLayoutCompat) rootView, appsLoadingPB, imageView3,
          mainRV, searchView, searchViewET);
    }
    // Only reached via break, and reports the missing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
