/*
 * Binds the views of the v2_view_turn_on_device layout so callers can use typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * three required child views by ID and stores them with the root in an immutable holder. If any of
 * them is absent, bind fails at once with an exception naming that view's resource.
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

public final class V2ViewTurnOnDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeviceConnectFailedAttempt;

  @NonNull
  public final ImageView icHeadband;

  @NonNull
  public final TextView retryConnectionInfo;

  private V2ViewTurnOnDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeviceConnectFailedAttempt, @NonNull ImageView icHeadband,
      @NonNull TextView retryConnectionInfo) {
    this.rootView = rootView;
    this.buttonDeviceConnectFailedAttempt = buttonDeviceConnectFailedAttempt;
    this.icHeadband = icHeadband;
    this.retryConnectionInfo = retryConnectionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewTurnOnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewTurnOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToParent
    // is deliberately not forwarded here, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.v2_view_turn_on_device, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewTurnOnDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves the ID of the first
    // missing view for the error message below.
    missingId: {
      id = R.id.button_device_connect_failed_attempt;
      Button buttonDeviceConnectFailedAttempt = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceConnectFailedAttempt == null) {
        break missingId;
      }

      id = R.id.ic_headband;
      ImageView icHeadband = ViewBindings.findChildViewById(rootView, id);
      if (icHeadband == null) {
        break missingId;
      }

      id = R.id.retry_connection_info;
      TextView retryConnectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (retryConnectionInfo == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new V2ViewTurnOnDeviceBinding((ConstraintLayout) rootView,
          buttonDeviceConnectFailedAttempt, icHeadband, retryConnectionInfo);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
