/*
 * Holds typed references to the views of the chart_card_view layout. inflate loads the layout
 * without attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up
 * each required child by id and builds the binding through the private constructor. The root
 * itself must be a CardView and also fills the cv field. A missing child stops the build with a
 * NullPointerException naming that id's resource.
 */
package com.example.batterymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.batterymodule.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ChartCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avgValue;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout extraDetails;

  @NonNull
  public final TextView interval;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  private ChartCardViewBinding(@NonNull CardView rootView, @NonNull TextView avgValue,
      @NonNull LineChart chart, @NonNull CardView cv, @NonNull RelativeLayout extraDetails,
      @NonNull TextView interval, @NonNull TextView label, @NonNull TextView maxValue,
      @NonNull TextView minValue) {
    this.rootView = rootView;
    this.avgValue = avgValue;
    this.chart = chart;
    this.cv = cv;
    this.extraDetails = extraDetails;
    this.interval = interval;
    this.label = label;
    this.maxValue = maxValue;
    this.minValue = minValue;
  }

  /**
   * Returns the same CardView object that bind stored in cv, since both come from one cast of the
   * inflated root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent-based layout params are generated for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes addView below the only attach, so the root is added
    // once; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chart_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCardViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only the first missing id is
      // reported even if several are absent.
      id = R.id.avgValue;
      TextView avgValue = ViewBindings.findChildViewById(rootView, id);
      if (avgValue == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      CardView cv = (CardView) rootView;

      id = R.id.extra_details;
      RelativeLayout extraDetails = ViewBindings.findChildViewById(rootView, id);
      if (extraDetails == null) {
        break missingId;
      }

      id = R.id.interval;
      TextView interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      return new ChartCardViewBinding((CardView) rootView, avgValue, chart, cv, extraDetails,
          interval, label, maxValue, minValue);
    }
    // getResourceName yields a full name of the form package:id/entry, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
