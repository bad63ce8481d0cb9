/*
 * Turns the report list layout into typed references. inflate builds R.layout.v2_view_report_list
 * and hands its root to bind. bind finds the new-report button, the list, the empty-state text and
 * the refresh layout, in that order, and keeps them with the ConstraintLayout root. The first view
 * that cannot be found stops binding with an exception that names it.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds the report list view: the new-report button, a RecyclerView, its empty-state text and a
 * SwipeRefreshLayout, all required.
 */
public final class V2ViewReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button newReport;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView reportListEmpty;

  @NonNull
  public final SwipeRefreshLayout reportListRefresh;

  private V2ViewReportListBinding(@NonNull ConstraintLayout rootView, @NonNull Button newReport,
      @NonNull RecyclerView reportList, @NonNull TextView reportListEmpty,
      @NonNull SwipeRefreshLayout reportListRefresh) {
    this.rootView = rootView;
    this.newReport = newReport;
    this.reportList = reportList;
    this.reportListEmpty = reportListEmpty;
    this.reportListRefresh = reportListRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so parent only supplies layout parameters. A
    // true attachToParent adds the view here and requires parent to be non-null.
    View root = inflater.inflate(R.layout.v2_view_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewReportListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking, so after a break id identifies the failed lookup.
    // For example, if newReport is found but reportList is absent, the message names reportList.
    // Lookups after it are not attempted.
    missingId: {
      id = R.id.newReport;
      Button newReport = ViewBindings.findChildViewById(rootView, id);
      if (newReport == null) {
        break missingId;
      }

      id = R.id.reportList;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.reportListEmpty;
      TextView reportListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (reportListEmpty == null) {
        break missingId;
      }

      id = R.id.reportListRefresh;
      SwipeRefreshLayout reportListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportListRefresh == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups have passed. A root of
      // another type throws ClassCastException.
      return new V2ViewReportListBinding((ConstraintLayout) rootView, newReport, reportList,
          reportListEmpty, reportListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
