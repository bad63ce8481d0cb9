/*
 * Binds the v2_settings_diagnostics layout, whose only required child is one Button under a
 * ConstraintLayout root. inflate creates the view and passes it to bind, which throws a
 * NullPointerException naming the id if the button is absent.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2SettingsDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button uploadLogsButton;

  private V2SettingsDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button uploadLogsButton) {
    this.rootView = rootView;
    this.uploadLogsButton = uploadLogsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from the root's XML attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; if attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.v2_settings_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsDiagnosticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With only one lookup, id at the break is always R.id.uploadLogsButton.
    missingId: {
      id = R.id.uploadLogsButton;
      Button uploadLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogsButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new V2SettingsDiagnosticsBinding((ConstraintLayout) rootView, uploadLogsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
