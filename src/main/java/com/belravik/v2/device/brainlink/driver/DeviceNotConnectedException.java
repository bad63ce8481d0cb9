/*
 * Unchecked exception thrown by BrainlinkConnection.connect when any connection attempt fails.
 */
package com.belravik.v2.device.brainlink.driver;

public class DeviceNotConnectedException extends RuntimeException {
}
