/*
 * Request codes that pair each permission request with its returned result.
 */
package com.belravik.v2.app;

public final class AppPermissionRequest {
  public static final int APP_PERMISSIONS_BLUETOOTH = 1;
  public static final int APP_PERMISSIONS_VIDEO = 2;
}
