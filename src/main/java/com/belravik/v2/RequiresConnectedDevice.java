package com.belravik.v2;

import com.belravik.v2.device.Device;

/**
 * Implemented by components that depend on a connected device.
 */
public interface RequiresConnectedDevice {


    /**
     * Called when a device is connected.
     */
    void onConnected(Device device);


    /**
     * Called when the device is disconnected; does nothing by default.
     */
    default void onDisconnected() {

    }

}
