/*
 * Gives typed access to the report-list layout's views. The only child bind looks up is the app
 * bar. The root ConstraintLayout is exposed both as constraintLayout and through getRoot. Both
 * inflate overloads build the view tree and pass its root to bind.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_fragment_report_list.
 */
@SuppressWarnings("all")
public final class V2FragmentReportListBinding implements ViewBinding {
  /**
   * Same object as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private V2FragmentReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and with no parent its layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach happens below. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentReportListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root with no lookup; a root of another type throws a ClassCastException
      // here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new V2FragmentReportListBinding((ConstraintLayout) rootView, appBar, constraintLayout);
    }
    // Reached only when the app bar is absent, since it is the sole lookup, so the message always
    // names appBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
