/*
 * Binds the v2_settings_device layout: a ConstraintLayout root holding three TextViews and one
 * Button, each exposed as a final field. inflate builds the layout and hands it to bind, and bind
 * resolves the four ids in order and throws on the first one missing, so every returned instance
 * has all four views.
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

public final class V2SettingsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeDeviceLink;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private V2SettingsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeDeviceLink, @NonNull Button disconnectButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeDeviceLink = changeDeviceLink;
    this.disconnectButton = disconnectButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is left to the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.v2_settings_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With changeDeviceLink present and disconnectButton absent, the break leaves id at
    // R.id.disconnectButton and the two later lookups never run.
    missingId: {
      id = R.id.changeDeviceLink;
      TextView changeDeviceLink = ViewBindings.findChildViewById(rootView, id);
      if (changeDeviceLink == null) {
        break missingId;
      }

      id = R.id.disconnectButton;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new V2SettingsDeviceBinding((ConstraintLayout) rootView, changeDeviceLink,
          disconnectButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
