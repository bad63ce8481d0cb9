/*
 * View binding for v2_fragment_bad_quality. inflate builds the layout and bind looks up the app
 * bar, the Bluetooth-disconnected image and the retry text by ID, in that order, and keeps the
 * root as v2FragmentBadQuality. If any lookup returns null, the labeled block exits early and bind
 * throws a NullPointerException with that view's resource name. If all are found, the method
 * returns a holder of final view references.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;

public final class V2FragmentBadQualityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final ImageView icBluetoothDisconnected;

  public final TextView retryConnectionInfo;

  public final ConstraintLayout v2FragmentBadQuality;

  private V2FragmentBadQualityBinding(ConstraintLayout rootView, AppBarView appBar,
      ImageView icBluetoothDisconnected, TextView retryConnectionInfo,
      ConstraintLayout v2FragmentBadQuality) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icBluetoothDisconnected = icBluetoothDisconnected;
    this.retryConnectionInfo = retryConnectionInfo;
    this.v2FragmentBadQuality = v2FragmentBadQuality;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static V2FragmentBadQualityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static V2FragmentBadQualityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached afterwards and only on
    // request, which fails if parent is null.
    View root = inflater.inflate(R.layout.v2_fragment_bad_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2FragmentBadQualityBinding bind(View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // If this lookup fails, id already points at this image's ID, so the error names it and not
      // the app bar.
      id = R.id.ic_bluetooth_disconnected;
      ImageView icBluetoothDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (icBluetoothDisconnected == null) {
        break missingId;
      }

      id = R.id.retry_connection_info;
      TextView retryConnectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (retryConnectionInfo == null) {
        break missingId;
      }

      // The root is reused as the fragment field with no lookup, so it cannot be the cause of the
      // exception below.
      ConstraintLayout v2FragmentBadQuality = (ConstraintLayout) rootView;

      return new V2FragmentBadQualityBinding((ConstraintLayout) rootView, appBar,
          icBluetoothDisconnected, retryConnectionInfo, v2FragmentBadQuality);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
