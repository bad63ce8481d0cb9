/*
 * Thin wrappers around platform calls that exist only on newer Android versions, with lint's
 * NewApi check silenced, so each caller is responsible for the SDK check. AppNotification checks O
 * before creating a channel, and AppService checks Q before the typed startForeground.
 */
package com.belravik.v2.app;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.belravik.v2.ui.AppActivity;

public final class ApiCompatHelper {

  @SuppressLint("NewApi")
  public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }

  @SuppressLint("NewApi")
  public static ComponentName startForegroundService(AppActivity activity, Intent intent) {
    return activity.startForegroundService(intent);
  }

  /**
   * Registers with flags such as RECEIVER_NOT_EXPORTED; one overload serves the service and one
   * serves the activity.
   */
  @SuppressLint("NewApi")
  public static Intent registerReceiver(AppService appService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
    return appService.registerReceiver(broadcastReceiver, intentFilter, flags);
  }

  @SuppressLint("NewApi")
  public static Intent registerReceiver(AppActivity appActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
    return appActivity.registerReceiver(broadcastReceiver, intentFilter, flags);
  }

  @SuppressLint("NewApi")
  public static void initialize() {}

  /**
   * Starts the foreground with an explicit service type, which is available from Android Q.
   */
  @SuppressLint("NewApi")
  public static void startForeground(AppService appService, int id, Notification notification, int foregroundServiceType) {
    appService.startForeground(id, notification, foregroundServiceType);
  }

}
