/*
 * Two-level link quality that DataQualityManager sets from EEG packet counts.
 */
package com.belravik.v2.quality;

public enum BluetoothQuality {

    BAD, GOOD
}
