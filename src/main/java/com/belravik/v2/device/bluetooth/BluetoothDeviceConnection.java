/*
 * Adds Bluetooth lookup to a device connection: subclasses turn the stored device id into a
 * BluetoothDevice through the adapter given at construction, while the rest of the connection
 * lifecycle comes from DeviceConnection.
 */
package com.belravik.v2.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.DeviceConnection;

public abstract class BluetoothDeviceConnection extends DeviceConnection {

    private final BluetoothAdapter bluetoothAdapter;

    public BluetoothDeviceConnection(final BluetoothAdapter bluetoothAdapter, final AnalyticsService analyticsService) {
        super(analyticsService);
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Treats the device id as a Bluetooth hardware address; Android's getRemoteDevice rejects a
     * malformed address with IllegalArgumentException.
     */
    protected BluetoothDevice getBluetoothDevice() {
        return bluetoothAdapter.getRemoteDevice(getDevice().getId());
    }
}
