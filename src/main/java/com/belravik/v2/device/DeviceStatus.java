package com.belravik.v2.device;

/**
 * Generic device statuses.
 */
public enum DeviceStatus {
    /**
     * Reconnect logic reacts only to CONNECTED and DISCONNECTED; CONNECTING triggers nothing in
     * the manager.
     */
    CONNECTED, CONNECTING, DISCONNECTED
}
