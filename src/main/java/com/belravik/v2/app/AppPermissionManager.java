/*
 * Checks and requests the runtime permissions grouped in AppPermission, and logs the results.
 * requestPermission asks only when checkPermission finds something missing, and it passes the
 * group's request code. handlePermissionResult takes the returned code and arrays and only logs
 * whether the Bluetooth group came back complete and granted.
 */
package com.belravik.v2.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AppPermissionManager {
  private static final Logger LOGGER = LoggerFactory.getLogger(AppPermissionManager.class);

  @Inject
  public AppPermissionManager() {

  }

  public boolean checkPermission(Context context, AppPermission permission) {
    String[] appPermissions = permission.getAndroidPermissions();
    // The flag starts true, so a group with no permissions counts as granted. Once one permission
    // is denied the result stays false, but every permission is still checked and logged.
    boolean permissionGranted = true;
    for (String appPermission: appPermissions) {
      permissionGranted = permissionGranted && ContextCompat.checkSelfPermission(context, appPermission) == PackageManager.PERMISSION_GRANTED;
      LOGGER.debug("Checking permission {}: {}", appPermission, ContextCompat.checkSelfPermission(context, appPermission) == PackageManager.PERMISSION_GRANTED);
    }
    LOGGER.debug("Checking permission {}: {}", permission.name(), permissionGranted);
    return permissionGranted;
  }

  public void requestPermission(Activity activity, AppPermission permission) {
    if (!checkPermission(activity, permission)) {
      LOGGER.info("Requesting permission {}", permission);
      ActivityCompat.requestPermissions(activity, permission.getAndroidPermissions(), permission.getRequestCode());
    }
  }

  public void handlePermissionResult(int permissionRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Empty arrays, which the platform sends when a request is interrupted, are logged and
    // ignored.
    if (permissions.length == 0 || grantResults.length == 0) {
      LOGGER.warn("Received permission result without any permission or any grant results!");
      return;
    }
    switch (permissionRequestCode) {
      // Only the Bluetooth code is matched; any other code, including the video one, is logged as
      // unknown.
      case AppPermissionRequest.APP_PERMISSIONS_BLUETOOTH:
        if (validatePermissions(permissions, AppPermission.BLUETOOTH) && areAllGranted(grantResults)) {
          LOGGER.info("Permissions {} granted", StringUtils.join(permissions));
        } else {
          LOGGER.warn("Permissions {} NOT granted: {}", StringUtils.join(permissions), Arrays.toString(grantResults));
        }
        break;
      default:
        LOGGER.warn("Received permission result for unknown request code {}", permissionRequestCode);
    }
  }

  /**
   * True when every permission the group needs on this SDK appears in the result; extra entries
   * are ignored, and whether they were granted is checked separately.
   */
  private boolean validatePermissions(String[] permissions, AppPermission appPermission) {
    List<String> permissionsList = Arrays.asList(permissions);
    for (String permission : appPermission.getAndroidPermissions()) {
      if (!permissionsList.contains(permission)) {
        return false;
      }
    }
    return true;
  }

  private boolean areAllGranted(int[] grantResults) {
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

}
