/*
 * Turns the permission layout into typed references. inflate builds R.layout.v2_view_permission
 * and passes its root to bind. bind looks up the app settings button, the request button and the
 * rationale text, in that order, and stores them with the ConstraintLayout root. The binding is
 * only created once all three have been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds the permission view: the rationale text, the request button and the app settings button.
 */
public final class V2ViewPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appSettings;

  @NonNull
  public final Button permissionButton;

  @NonNull
  public final TextView permissionText;

  private V2ViewPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button appSettings,
      @NonNull Button permissionButton, @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.appSettings = appSettings;
    this.permissionButton = permissionButton;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so it only applies parent's layout parameters. When
    // attachToParent is true the view is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_view_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block while id still holds its id, so the exception message
    // gives that view's resource name. For example, if app_settings is found but permission_button
    // is not, the message names permission_button.
    missingId: {
      id = R.id.app_settings;
      Button appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.permission_button;
      Button permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // Reaching this point means every lookup succeeded. The root must still be a
      // ConstraintLayout, or the cast throws.
      return new V2ViewPermissionBinding((ConstraintLayout) rootView, appSettings, permissionButton,
          permissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
