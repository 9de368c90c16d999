/*
 * Binds the fragment_virus_detect_result layout, whose root is a ConstraintLayout, to six typed
 * view fields. inflate inflates the layout and passes its root to bind. bind looks each view up by
 * id and throws, naming the first id it cannot find; otherwise it builds the instance through the
 * private constructor.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentVirusDetectResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final RecyclerView mainRV;

  @NonNull
  public final TextView noMalwareTV;

  @NonNull
  public final Button scanJunkFilesBtn;

  /**
   * Filled from the id tv_progressing, so renaming that id in the layout makes bind throw for it.
   */
  @NonNull
  public final TextView tvProgressing;

  private FragmentVirusDetectResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView list, @NonNull ProgressBar loadingPB, @NonNull RecyclerView mainRV,
      @NonNull TextView noMalwareTV, @NonNull Button scanJunkFilesBtn,
      @NonNull TextView tvProgressing) {
    this.rootView = rootView;
    this.list = list;
    this.loadingPB = loadingPB;
    this.mainRV = mainRV;
    this.noMalwareTV = noMalwareTV;
    this.scanJunkFilesBtn = scanJunkFilesBtn;
    this.tvProgressing = tvProgressing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirusDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirusDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_virus_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirusDetectResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from list to tv_progressing; if list and mainRV are both missing, the error names
    // list because it is checked first.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.mainRV;
      RecyclerView mainRV = ViewBindings.findChildViewById(rootView, id);
      if (mainRV == null) {
        break missingId;
      }

      id = R.id.noMalwareTV;
      TextView noMalwareTV = ViewBindings.findChildViewById(rootView, id);
      if (noMalwareTV == null) {
        break missingId;
      }

      id = R.id.scanJunkFilesBtn;
      Button scanJunkFilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanJunkFilesBtn == null) {
        break missingId;
      }

      id = R.id.tv_progressing;
      TextView tvProgressing = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressing == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups pass; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentVirusDetectResultBinding((ConstraintLayout) rootView, list, loadingPB,
          mainRV, noMalwareTV, scanJunkFilesBtn, tvProgressing);
    }
    // Only a break reaches this point, so id is the first unresolved id, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
