/*
 * Names of analytics events. AnalyticsService logs each one as its constant name in lower case, so
 * DEVICE_PAIRED becomes "device_paired".
 */
package com.belravik.v2.analytics;

public enum Event {

    LOGIN,
    LOGOUT,
    SEIZURE_START,
    SEIZURE_END,
    MANUAL_SEIZURE_START,
    MANUAL_SEIZURE_END,
    DEVICE_CONNECTED,
    DEVICE_DISCONNECTED,
    DEVICE_PAIRED,
    SAMPLE_RATE_TOO_LOW,
    CREATED_ANNOTATION,
    CHANGED_SETTINGS,
    START_MEDIA_RECORDER,
    USED_NOTIFICATION_ACTION
}
