/*
 * Two-value signal telling whether the bad Bluetooth screen should show.
 */
package com.belravik.v2.ui.detection;

public enum BluetoothQualityStatus {
    OK, SHOW_BAD_BLUETOOTH_VIEW
}
