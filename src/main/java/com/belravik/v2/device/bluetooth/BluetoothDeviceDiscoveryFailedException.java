/*
 * Unchecked error that signals Bluetooth discovery could not begin because a radio, permission or
 * location check failed.
 */
package com.belravik.v2.device.bluetooth;

public class BluetoothDeviceDiscoveryFailedException extends RuntimeException {

    public BluetoothDeviceDiscoveryFailedException() {
        super();
    }

    public BluetoothDeviceDiscoveryFailedException(final String msg) {
        super(msg);
    }
}
