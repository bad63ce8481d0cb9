/*
 * Inflates or wraps the v2_view_connected layout and exposes its Button, TextView and ImageView
 * children under a ConstraintLayout root. bind checks the three IDs in order,
 * button_device_connection_established, headband_connected, ic_disconnected, and throws a
 * NullPointerException naming the first one absent. The inflate overloads build the tree and defer
 * to bind.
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

public final class V2ViewConnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeviceConnectionEstablished;

  @NonNull
  public final TextView headbandConnected;

  @NonNull
  public final ImageView icDisconnected;

  private V2ViewConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeviceConnectionEstablished, @NonNull TextView headbandConnected,
      @NonNull ImageView icDisconnected) {
    this.rootView = rootView;
    this.buttonDeviceConnectionEstablished = buttonDeviceConnectionEstablished;
    this.headbandConnected = headbandConnected;
    this.icDisconnected = icDisconnected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_view_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewConnectedBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor, so a partial binding is never created.
    missingId: {
      id = R.id.button_device_connection_established;
      Button buttonDeviceConnectionEstablished = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceConnectionEstablished == null) {
        break missingId;
      }

      id = R.id.headband_connected;
      TextView headbandConnected = ViewBindings.findChildViewById(rootView, id);
      if (headbandConnected == null) {
        break missingId;
      }

      // If the first two lookups succeed but this one fails, the message names ic_disconnected,
      // since id was just set to it.
      id = R.id.ic_disconnected;
      ImageView icDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (icDisconnected == null) {
        break missingId;
      }

      return new V2ViewConnectedBinding((ConstraintLayout) rootView,
          buttonDeviceConnectionEstablished, headbandConnected, icDisconnected);
    }
    // getResourceName resolves the int ID to its full resource name, which reads more clearly than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
