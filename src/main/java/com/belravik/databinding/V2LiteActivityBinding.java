/*
 * Gives typed access to the lite activity layout's views; its root is a LinearLayout rather than a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. Bind
 * finds eleven children by id: five text views for counts, status and quality, three buttons, a
 * RecyclerView device list and two LinearLayout panels. No field other than rootView refers to the
 * root, which is reached only through getRoot. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_lite_activity.
 */
@SuppressWarnings("all")
public final class V2LiteActivityBinding implements ViewBinding {
  /**
   * Held only for getRoot. It is typed LinearLayout, so bind's cast fails for any other kind of
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checksumCount;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final TextView expectedPacketCount;

  @NonNull
  public final LinearLayout hasDeviceView;

  @NonNull
  public final LinearLayout noDeviceView;

  @NonNull
  public final TextView packetCount;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final Button refreshButton;

  /**
   * Stores views that bind has already checked. Because the constructor is private, instances come
   * only from bind, so no field is null.
   */
  private V2LiteActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView checksumCount,
      @NonNull Button connectButton, @NonNull TextView connectionStatus,
      @NonNull RecyclerView deviceList, @NonNull Button disconnectButton,
      @NonNull TextView expectedPacketCount, @NonNull LinearLayout hasDeviceView,
      @NonNull LinearLayout noDeviceView, @NonNull TextView packetCount,
      @NonNull TextView qualityText, @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.checksumCount = checksumCount;
    this.connectButton = connectButton;
    this.connectionStatus = connectionStatus;
    this.deviceList = deviceList;
    this.disconnectButton = disconnectButton;
    this.expectedPacketCount = expectedPacketCount;
    this.hasDeviceView = hasDeviceView;
    this.noDeviceView = noDeviceView;
    this.packetCount = packetCount;
    this.qualityText = qualityText;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static V2LiteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and, with no parent, loses the layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2LiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and addView below does
    // the attach. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.v2_lite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2LiteActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.checksumCount;
      TextView checksumCount = ViewBindings.findChildViewById(rootView, id);
      if (checksumCount == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.disconnectButton;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.expectedPacketCount;
      TextView expectedPacketCount = ViewBindings.findChildViewById(rootView, id);
      if (expectedPacketCount == null) {
        break missingId;
      }

      // hasDeviceView and noDeviceView are separate required lookups, so a layout holding only one
      // of the two panels fails bind.
      id = R.id.hasDeviceView;
      LinearLayout hasDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (hasDeviceView == null) {
        break missingId;
      }

      id = R.id.noDeviceView;
      LinearLayout noDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceView == null) {
        break missingId;
      }

      id = R.id.packetCount;
      TextView packetCount = ViewBindings.findChildViewById(rootView, id);
      if (packetCount == null) {
        break missingId;
      }

      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass. A non-LinearLayout root with every
      // child present therefore throws a ClassCastException here, not the missing-id exception.
      return new V2LiteActivityBinding((LinearLayout) rootView, checksumCount, connectButton,
          connectionStatus, deviceList, disconnectButton, expectedPacketCount, hasDeviceView,
          noDeviceView, packetCount, qualityText, refreshButton);
    }
    // Lookups run in field order and stop at the first gap. A layout lacking both deviceList and
    // refreshButton reports only deviceList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
