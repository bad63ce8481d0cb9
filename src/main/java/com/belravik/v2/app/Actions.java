/*
 * Broadcast action strings sent by the notification buttons and its delete intent, and handled by
 * the service receiver, which registers every entry in ALL.
 */
package com.belravik.v2.app;

public final class Actions {
  public static final String CONNECT_DEVICE = "com.belravik.brainlink_CONNECT_DEVICE";
  public static final String DISCONNECT_DEVICE = "com.belravik.brainlink_DISCONNECT_DEVICE";
  public static final String PAIR_DEVICE = "com.belravik.brainlink_PAIR_DEVICE";
  public static final String STOP_APP = "com.belravik.brainlink_STOP_APP";

  public static String[] ALL = {CONNECT_DEVICE, DISCONNECT_DEVICE, PAIR_DEVICE, STOP_APP};
}
