/*
 * Inflates or wraps the v2_view_connecting layout, a ConstraintLayout root exposing a Button, an
 * ImageView and a TextView. bind looks the children up in order, button_stop_auto_reconnect,
 * ic_connecting, title_connecting. It either returns a complete binding or throws a
 * NullPointerException naming the first missing ID.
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

public final class V2ViewConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStopAutoReconnect;

  @NonNull
  public final ImageView icConnecting;

  @NonNull
  public final TextView titleConnecting;

  private V2ViewConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonStopAutoReconnect, @NonNull ImageView icConnecting,
      @NonNull TextView titleConnecting) {
    this.rootView = rootView;
    this.buttonStopAutoReconnect = buttonStopAutoReconnect;
    this.icConnecting = icConnecting;
    this.titleConnecting = titleConnecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent supplying layout params. It is attached only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.v2_view_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewConnectingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a failed search leaves id on the view just
      // sought. For example, a missing button puts R.id.button_stop_auto_reconnect's name in the
      // message.
      id = R.id.button_stop_auto_reconnect;
      Button buttonStopAutoReconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopAutoReconnect == null) {
        break missingId;
      }

      id = R.id.ic_connecting;
      ImageView icConnecting = ViewBindings.findChildViewById(rootView, id);
      if (icConnecting == null) {
        break missingId;
      }

      id = R.id.title_connecting;
      TextView titleConnecting = ViewBindings.findChildViewById(rootView, id);
      if (titleConnecting == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new V2ViewConnectingBinding((ConstraintLayout) rootView, buttonStopAutoReconnect,
          icConnecting, titleConnecting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
