/*
 * Groups the Android runtime permissions each app feature needs and works out which ones to ask
 * for at the running SDK level. Each constant holds a fixed list plus two maps from SDK level to
 * extra permissions: one map applies at or above its level, the other only below it.
 * getAndroidPermissions merges these at call time, and the request code ties a request to its
 * result.
 */
package com.belravik.v2.app;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum AppPermission {

  /**
   * On SDK S (31) and above, Bluetooth also needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN, giving
   * four permissions; below that only the two location ones are requested.
   */
  BLUETOOTH(
      AppPermissionRequest.APP_PERMISSIONS_BLUETOOTH,
      versionSpecificPermission(Build.VERSION_CODES.S, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN),
      new HashMap<>(),
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  ),
  /**
   * WRITE_EXTERNAL_STORAGE is added only below SDK R (30), so on 29 the list has three entries and
   * on 30 and above it has just camera and audio.
   */
  VIDEO(AppPermissionRequest.APP_PERMISSIONS_VIDEO,
      new HashMap<>(),
      versionSpecificPermission(Build.VERSION_CODES.R, Manifest.permission.WRITE_EXTERNAL_STORAGE),
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO
  );

  private final String[] androidPermissions;
  private final Map<Integer, List<String>> minVersionSpecificAndroidPermissions;
  private final Map<Integer, List<String>> maxVersionSpecificAndroidPermissions;
  private final int requestCode;

  AppPermission(int requestCode, Map<Integer, List<String>> minSdkSpecificPermissions, Map<Integer, List<String>> maxSdkSpecificPermissions, String... androidPermissions) {
    // Null maps become empty ones, so getAndroidPermissions can iterate without null checks.
    this.minVersionSpecificAndroidPermissions = minSdkSpecificPermissions == null ? new HashMap<>() : minSdkSpecificPermissions;
    this.maxVersionSpecificAndroidPermissions = maxSdkSpecificPermissions == null ? new HashMap<>() : maxSdkSpecificPermissions;
    this.androidPermissions = androidPermissions;
    this.requestCode = requestCode;
  }

  AppPermission(int requestCode, String... androidPermissions) {
    this(requestCode,
        new HashMap<>(),
        new HashMap<>(),
        androidPermissions);
  }

  public String[] getAndroidPermissions() {
    List<String> fullPermissions = new ArrayList<>(Arrays.asList(androidPermissions));

    for (Map.Entry<Integer, List<String>> minMap : minVersionSpecificAndroidPermissions.entrySet()) {
      if (Build.VERSION.SDK_INT >= minMap.getKey()) {
        fullPermissions.addAll(minMap.getValue());
      }
    }
    for (Map.Entry<Integer, List<String>> maxMap : maxVersionSpecificAndroidPermissions.entrySet()) {
      if (Build.VERSION.SDK_INT < maxMap.getKey()) {
        fullPermissions.addAll(maxMap.getValue());
      }
    }

    return fullPermissions.toArray(new String[0]);
  }

  public int getRequestCode() {
    return requestCode;
  }

  public static Map<Integer, List<String>> versionSpecificPermission(int androidSdk, String... androidPermissions) {
    Map<Integer, List<String>> androidSdkSpecificPermission = new HashMap<>();
    androidSdkSpecificPermission.put(androidSdk, Arrays.asList(androidPermissions));
    return androidSdkSpecificPermission;
  }
}
