/*
 * Inflates or wraps the v2_view_bluetooth_disabled layout, a ConstraintLayout with a Button, an
 * ImageView and a TextView. bind resolves them in the order button, icon, text and aborts at the
 * first absent one with a NullPointerException naming that ID. The inflate overloads only create
 * the tree and delegate to bind.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2ViewBluetoothDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeviceConnectBluetooth;

  @NonNull
  public final ImageView icBluetoothDisconnected;

  @NonNull
  public final TextView infoBluetoothDisconnected;

  private V2ViewBluetoothDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeviceConnectBluetooth, @NonNull ImageView icBluetoothDisconnected,
      @NonNull TextView infoBluetoothDisconnected) {
    this.rootView = rootView;
    this.buttonDeviceConnectBluetooth = buttonDeviceConnectBluetooth;
    this.icBluetoothDisconnected = icBluetoothDisconnected;
    this.infoBluetoothDisconnected = infoBluetoothDisconnected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewBluetoothDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewBluetoothDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but detached keeps the parent's layout params. The view joins
    // parent only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.v2_view_bluetooth_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewBluetoothDisabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_device_connect_bluetooth;
      // A view found under this ID but of another type fails the implicit cast on assignment with
      // ClassCastException, not the missing-view error.
      Button buttonDeviceConnectBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceConnectBluetooth == null) {
        break missingId;
      }

      id = R.id.ic_bluetooth_disconnected;
      ImageView icBluetoothDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (icBluetoothDisconnected == null) {
        break missingId;
      }

      // Reached only when the button and icon were both found; if this lookup fails, id still
      // names info_bluetooth_disconnected for the message.
      id = R.id.info_bluetooth_disconnected;
      TextView infoBluetoothDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (infoBluetoothDisconnected == null) {
        break missingId;
      }

      // All three children are non-null here, matching the @NonNull field annotations.
      return new V2ViewBluetoothDisabledBinding((ConstraintLayout) rootView,
          buttonDeviceConnectBluetooth, icBluetoothDisconnected, infoBluetoothDisconnected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
