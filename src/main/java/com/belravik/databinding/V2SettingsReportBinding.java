/*
 * Binds the v2_settings_report layout's two TextViews under a ConstraintLayout root. inflate
 * builds the view tree and calls bind, which resolves both ids and throws a NullPointerException
 * naming the first one absent.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2SettingsReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewReportsLink;

  private V2SettingsReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView viewReportsLink) {
    this.rootView = rootView;
    this.title = title;
    this.viewReportsLink = viewReportsLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_settings_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // R.id.title is also bound by the device layout's binding; this lookup covers only views
      // under rootView, so only this layout's title is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewReportsLink;
      TextView viewReportsLink = ViewBindings.findChildViewById(rootView, id);
      if (viewReportsLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new V2SettingsReportBinding((ConstraintLayout) rootView, title, viewReportsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
