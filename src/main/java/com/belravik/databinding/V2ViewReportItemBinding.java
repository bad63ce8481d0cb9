/*
 * Turns the report row layout into typed references. inflate builds R.layout.v2_view_report_item
 * and passes its root to bind. bind finds the download button, then the generated-on, month and
 * refresh texts, in that order. It then wraps them with the root, which serves as both rootView
 * and v2ViewReportItem. bind also works on a row view inflated earlier.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds one report row. The root RelativeLayout is exposed both through getRoot() and as
 * v2ViewReportItem.
 */
public final class V2ViewReportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final TextView generatedOn;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView refreshReport;

  @NonNull
  public final RelativeLayout v2ViewReportItem;

  /**
   * Private, so an instance only comes from bind, after all four child views have been found.
   * rootView and v2ViewReportItem receive the same RelativeLayout.
   */
  private V2ViewReportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton downloadButton, @NonNull TextView generatedOn, @NonNull TextView month,
      @NonNull TextView refreshReport, @NonNull RelativeLayout v2ViewReportItem) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.generatedOn = generatedOn;
    this.month = month;
    this.refreshReport = refreshReport;
    this.v2ViewReportItem = v2ViewReportItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so parent only supplies layout parameters.
    // attachToParent true adds it here and needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_view_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewReportItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the first view not found, and that id's resource name
    // goes into the exception. For example, if downloadButton, generatedOn and month are found but
    // refreshReport is not, the message names refreshReport.
    missingId: {
      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.generatedOn;
      TextView generatedOn = ViewBindings.findChildViewById(rootView, id);
      if (generatedOn == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.refreshReport;
      TextView refreshReport = ViewBindings.findChildViewById(rootView, id);
      if (refreshReport == null) {
        break missingId;
      }

      // The row layout is the root, so it is cast rather than searched for. A non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout v2ViewReportItem = (RelativeLayout) rootView;

      return new V2ViewReportItemBinding((RelativeLayout) rootView, downloadButton, generatedOn,
          month, refreshReport, v2ViewReportItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
