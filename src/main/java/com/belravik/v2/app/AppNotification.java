/*
 * Builds and posts the single ongoing notification that shows the paired device and its connection
 * status, with a button that broadcasts the matching next action. The three button actions are
 * built once in the constructor and reused, and each one wraps a broadcast carrying one of the
 * Actions strings. generateNotification makes sure the channel exists, then picks the title,
 * button and progress from the device and status. updateNotification posts the result under
 * NOTIFICATION_ID, the same ID the service uses for its foreground notification.
 */
package com.belravik.v2.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.belravik.R;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceStatus;
import com.belravik.v2.ui.AppActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AppNotification {

  /**
   * Shared with the foreground service, so a posted update replaces the foreground notification
   * instead of adding a second one.
   */
  public static final int NOTIFICATION_ID = 635;

  private static final String CHANNEL_ID = "belravik_brainlink_connect";
  private static final Logger LOGGER = LoggerFactory.getLogger(AppNotification.class);

  /**
   * Each broadcast gets its own request code, which keeps its PendingIntent separate from the
   * others.
   */
  private static final int pairDeviceRequest = 326;
  private static final int connectDeviceRequest = 861;
  private static final int disconnectDeviceRequest = 799;
  private static final int stopServiceRequest = 443;

  private final Context context;
  private final NotificationCompat.Action pairDeviceNotificationAction;
  private final NotificationCompat.Action disconnectDeviceNotificationAction;
  private final NotificationCompat.Action connectDeviceNotificationAction;

  @Inject
  public AppNotification(Context context) {
    this.context = context;

    // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent, and FLAG_IMMUTABLE keeps
    // its intent contents fixed.
    this.pairDeviceNotificationAction =
        new NotificationCompat.Action(
            R.drawable.ic_stat_icon,
            context.getString(R.string.action_pair_device),
            PendingIntent.getBroadcast(
                context,
                pairDeviceRequest,
                new Intent(Actions.PAIR_DEVICE),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    this.connectDeviceNotificationAction =
        new NotificationCompat.Action(
            R.drawable.ic_stat_icon,
            context.getString(R.string.action_connect_device),
            PendingIntent.getBroadcast(
                context,
                connectDeviceRequest,
                new Intent(Actions.CONNECT_DEVICE),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    this.disconnectDeviceNotificationAction =
        new NotificationCompat.Action(
            R.drawable.ic_stat_icon,
            context.getString(R.string.action_disconnect_device),
            PendingIntent.getBroadcast(
                context,
                disconnectDeviceRequest,
                new Intent(Actions.DISCONNECT_DEVICE),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

  }

  public void updateNotification(Device device, DeviceStatus status) {
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, generateNotification(device, status));
  }

  public void cancelNotification() {
    LOGGER.debug("Cancelling all notifications");
    // cancelAll removes every notification this app has posted, not only NOTIFICATION_ID.
    NotificationManagerCompat.from(context).cancelAll();
  }

  public Notification generateNotification(Device device, DeviceStatus status) {
    LOGGER.debug("Generating notification");
    // The channel is ensured on every build, so the notification never targets a missing channel.
    createNotificationChannel();

    Intent notificationIntent = new Intent(context, AppActivity.class);
    // Tapping the notification opens AppActivity in a fresh task and clears any existing one.
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    PendingIntent openAppPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    // Ongoing and alerting only once, so repeated status updates replace it silently; dismissing
    // it broadcasts STOP_APP.
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, CHANNEL_ID)
            .setOngoing(true)
            .setContentIntent(openAppPendingIntent)
            .setDeleteIntent(PendingIntent.getBroadcast(context, stopServiceRequest, new Intent(Actions.STOP_APP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
            .setColor(context.getResources().getColor(R.color.epi_primary))
            .setSmallIcon(R.drawable.ic_stat_icon)
            .setOnlyAlertOnce(true);

    // This is a reference comparison: only the NO_DEVICE instance itself gets the pair button, and
    // any other device is handled by status.
    if (device == Device.NO_DEVICE) {
      // No device paired, show notification to pair with a new device
      builder.setContentTitle(context.getResources().getString(R.string.title_no_device));
      builder.addAction(pairDeviceNotificationAction);
    } else {
      LOGGER.debug("Current device status is {}", status);
      // Status must be non-null here, because switching on a null enum throws. DISCONNECTED offers
      // connect, CONNECTING shows an indeterminate progress bar with no button, and every other
      // status is treated as connected and offers disconnect.
      switch (status) {
        case DISCONNECTED:
          builder.setContentTitle(context.getString(R.string.title_device_disconnected));
          builder.addAction(connectDeviceNotificationAction);
          break;
        case CONNECTING:
          builder.setContentTitle(context.getString(R.string.title_device_connecting));
          builder.setProgress(50, 100, true);
          break;
        default:
          builder.setContentTitle(context.getString(R.string.title_device_connected));
          builder.addAction(disconnectDeviceNotificationAction);
      }
    }


    return builder.build();
  }

  private void createNotificationChannel() {
    // Create notification channel on Android O
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // IMPORTANCE_LOW lets the channel post without sound.
      NotificationChannel channel =
          ApiCompatHelper.newNotificationChannel(
              CHANNEL_ID,
              context.getResources().getString(R.string.belravik),
              NotificationManager.IMPORTANCE_LOW);
      NotificationManagerCompat.from(context).createNotificationChannel(channel);
    }
  }

}
