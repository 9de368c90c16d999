/*
 * Binds the languages_item_layout card to two image views and two text views. inflate creates the
 * tree, optionally attaching it to a parent. bind then resolves each child by id, returning a
 * binding with all four present or throwing with the name of the first absent one.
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

public final class LanguagesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView languageFlagIV;

  @NonNull
  public final TextView languageNameTV;

  @NonNull
  public final ImageView languageTickIV;

  @NonNull
  public final TextView languageTranslateTV;

  private LanguagesItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView languageFlagIV, @NonNull TextView languageNameTV,
      @NonNull ImageView languageTickIV, @NonNull TextView languageTranslateTV) {
    this.rootView = rootView;
    this.languageFlagIV = languageFlagIV;
    this.languageNameTV = languageNameTV;
    this.languageTickIV = languageTickIV;
    this.languageTranslateTV = languageTranslateTV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters. The explicit addView is what
    // attaches the view, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.languages_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The lookup order is flag, name, tick, translate. For a root lacking languageTickIV, the
    // first two lookups succeed, the third breaks out, and the exception names
    // R.id.languageTickIV.
    missingId: {
      id = R.id.languageFlagIV;
      ImageView languageFlagIV = ViewBindings.findChildViewById(rootView, id);
      if (languageFlagIV == null) {
        break missingId;
      }

      id = R.id.languageNameTV;
      TextView languageNameTV = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTV == null) {
        break missingId;
      }

      id = R.id.languageTickIV;
      ImageView languageTickIV = ViewBindings.findChildViewById(rootView, id);
      if (languageTickIV == null) {
        break missingId;
      }

      id = R.id.languageTranslateTV;
      TextView languageTranslateTV = ViewBindings.findChildViewById(rootView, id);
      if (languageTranslateTV == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new LanguagesItemLayoutBinding((MaterialCardView) rootView, languageFlagIV,
          languageNameTV, languageTickIV, languageTranslateTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
