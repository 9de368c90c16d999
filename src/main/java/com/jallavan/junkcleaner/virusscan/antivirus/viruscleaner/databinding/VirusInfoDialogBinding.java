/*
 * Exposes a ConstraintLayout-rooted layout as twelve public final fields: a close image, a
 * LinearLayout, three nested ConstraintLayouts and seven text views. The inflate overloads create
 * the tree from R.layout.virus_info_dialog and pass it to bind. bind resolves the twelve children
 * by id in field order and builds the binding only if every one is present; the root itself is
 * cast, not looked up. Nothing here assigns the fields again after construction.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class VirusInfoDialogBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final LinearLayout linearRowinfo;

  @NonNull
  public final ConstraintLayout packageCL;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final ConstraintLayout scoreCL;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView virusScoreTV;

  @NonNull
  public final ConstraintLayout virusTypeCL;

  @NonNull
  public final TextView virusTypeTV;

  @NonNull
  public final TextView virusTypeTV1;

  /**
   * Private and reached only from bind, after all twelve child lookups have returned non-null
   * views.
   */
  private VirusInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossBtn,
      @NonNull LinearLayout linearRowinfo, @NonNull ConstraintLayout packageCL,
      @NonNull TextView packageName, @NonNull ConstraintLayout scoreCL, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView virusScoreTV,
      @NonNull ConstraintLayout virusTypeCL, @NonNull TextView virusTypeTV,
      @NonNull TextView virusTypeTV1) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.linearRowinfo = linearRowinfo;
    this.packageCL = packageCL;
    this.packageName = packageName;
    this.scoreCL = scoreCL;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.virusScoreTV = virusScoreTV;
    this.virusTypeCL = virusTypeCL;
    this.virusTypeTV = virusTypeTV;
    this.virusTypeTV1 = virusTypeTV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which is what bind must
    // receive. Passing parent still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.virus_info_dialog, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirusInfoDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The twelve lookups run in field order, each assigning id before searching, so a break always
    // leaves id naming the earliest missing child. With both scoreCL and virusTypeTV1 absent, only
    // scoreCL is reported.
    missingId: {
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.linearRowinfo;
      LinearLayout linearRowinfo = ViewBindings.findChildViewById(rootView, id);
      if (linearRowinfo == null) {
        break missingId;
      }

      id = R.id.packageCL;
      ConstraintLayout packageCL = ViewBindings.findChildViewById(rootView, id);
      if (packageCL == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.scoreCL;
      ConstraintLayout scoreCL = ViewBindings.findChildViewById(rootView, id);
      if (scoreCL == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.virusScoreTV;
      TextView virusScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (virusScoreTV == null) {
        break missingId;
      }

      id = R.id.virusTypeCL;
      ConstraintLayout virusTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (virusTypeCL == null) {
        break missingId;
      }

      id = R.id.virusTypeTV;
      TextView virusTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (virusTypeTV == null) {
        break missingId;
      }

      id = R.id.virusTypeTV1;
      TextView virusTypeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (virusTypeTV1 == null) {
        break missingId;
      }

      // Reached only after all twelve children were found; the cast also requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new VirusInfoDialogBinding((ConstraintLayout) rootView, crossBtn, linearRowinfo,
          packageCL, packageName, scoreCL, textView2, textView3, textView4, virusScoreTV,
          virusTypeCL, virusTypeTV, virusTypeTV1);
    }
    // getResourceName expands the integer id to the resource's full name, so the
    // NullPointerException message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
