/*
 * Wraps the antivirus info layout: a title text, a details text and a card used as the okay
 * control, all under a LinearLayoutCompat root. inflate creates the tree and passes it to bind.
 * bind finds each view by id and either returns a fully populated holder or throws an exception
 * naming the id it could not find.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class AntivirusInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView infoDetailsTv;

  /**
   * A card view rather than a button, so click handling must be attached to this card.
   */
  @NonNull
  public final MaterialCardView infoOkayBtn;

  @NonNull
  public final TextView infoTitleTv;

  private AntivirusInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView infoDetailsTv, @NonNull MaterialCardView infoOkayBtn,
      @NonNull TextView infoTitleTv) {
    this.rootView = rootView;
    this.infoDetailsTv = infoDetailsTv;
    this.infoOkayBtn = infoOkayBtn;
    this.infoTitleTv = infoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AntivirusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntivirusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params but defers attaching. The addView below attaches
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.antivirus_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntivirusInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.info_details_tv;
      TextView infoDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailsTv == null) {
        break missingId;
      }

      id = R.id.info_okay_btn;
      // The generic lookup takes MaterialCardView from the variable's type; a view of another type
      // with this id fails the cast.
      MaterialCardView infoOkayBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoOkayBtn == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      TextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new AntivirusInfoLayoutBinding((LinearLayoutCompat) rootView, infoDetailsTv, infoOkayBtn,
          infoTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
