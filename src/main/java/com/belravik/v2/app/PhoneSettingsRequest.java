/*
 * Request code constants, such as one to pass to PhoneSettingsManager.enableBluetooth.
 */
package com.belravik.v2.app;

public class PhoneSettingsRequest {
    public static final int ENABLE_BLUETOOTH = 1;
}
