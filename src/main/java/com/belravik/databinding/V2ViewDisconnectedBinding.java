/*
 * Turns the disconnected layout into typed references: its ConstraintLayout root and the connect
 * button. inflate builds R.layout.v2_view_disconnected and passes the root to bind. bind can also
 * wrap a view tree that is already inflated.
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

/**
 * Binds the disconnected view and its connect button.
 */
public final class V2ViewDisconnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeviceConnect;

  private V2ViewDisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeviceConnect) {
    this.rootView = rootView;
    this.buttonDeviceConnect = buttonDeviceConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done here instead, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.v2_view_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always means button_device_connect is missing, and the
    // exception names that resource.
    missingId: {
      id = R.id.button_device_connect;
      Button buttonDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceConnect == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new V2ViewDisconnectedBinding((ConstraintLayout) rootView, buttonDeviceConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
