/*
 * Turns the device list layout into typed view references. inflate builds the tree from
 * R.layout.v2_view_device_list and hands its root to bind. bind looks up the list, the empty-state
 * text and the refresh layout by id, in that order, and keeps them with the root. Callers then
 * show or hide and fill these views through the public fields. The binding holds nothing beyond
 * these references.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds the device list view: a RecyclerView, its empty-state text and a SwipeRefreshLayout, all
 * required.
 */
public final class V2ViewDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView deviceListEmpty;

  @NonNull
  public final SwipeRefreshLayout deviceListRefresh;

  private V2ViewDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull TextView deviceListEmpty,
      @NonNull SwipeRefreshLayout deviceListRefresh) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.deviceListEmpty = deviceListEmpty;
    this.deviceListRefresh = deviceListRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so parent only supplies layout parameters. When
    // attachToParent is true the view is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.v2_view_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was not
    // found. If several views are missing, only the first in lookup order is reported. For
    // example, with deviceList present but deviceListEmpty absent, the message names
    // deviceListEmpty.
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.deviceListEmpty;
      TextView deviceListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (deviceListEmpty == null) {
        break missingId;
      }

      id = R.id.deviceListRefresh;
      SwipeRefreshLayout deviceListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all three lookups have succeeded.
      return new V2ViewDeviceListBinding((ConstraintLayout) rootView, deviceList, deviceListEmpty,
          deviceListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
