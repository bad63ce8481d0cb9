/*
 * Runs as a foreground service that keeps an ongoing notification in step with the paired device
 * and its connection status. It also turns notification button broadcasts into connect,
 * disconnect, pair or stop calls. onCreate injects dependencies, registers the receiver, and
 * enters the foreground with a no-device notification. It then subscribes to the status,
 * paired-device and seizure-detection streams on the main thread. onDestroy ends the
 * subscriptions, unregisters the receiver, clears notifications and disconnects the device.
 */
package com.belravik.v2.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.belravik.v2.CoreApp;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.analytics.Param;
import com.belravik.v2.detection.DetectionEventStatus;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceManager;
import com.belravik.v2.device.DeviceStatus;
import com.belravik.v2.ui.AppActivity;
import com.belravik.v2.ui.detection.SeizureNotificationsManager;
import com.belravik.v2.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppService extends Service {
  private static final Logger LOGGER = LoggerFactory.getLogger(AppService.class);

  @Inject
  AppNotification appNotification;
  @Inject
  AnalyticsService analyticsService;
  @Inject
  DeviceConnectionManager deviceConnectionManager;
  @Inject
  DeviceConnection deviceConnection;
  @Inject
  DeviceManager deviceManager;
  @Inject
  SeizureDetectionManager seizureDetectionManager;
  @Inject
  SeizureNotificationsManager seizureNotificationManager;
  @Inject
  SchedulersProvider schedulers;

  /**
   * Holds every stream subscription made in onCreate, so onDestroy can end them together.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private final BroadcastReceiver broadcastReceiver = new AppBroadcastReceiver();

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service runs only through start requests.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LOGGER.info("Creating service");

    // Inject services
    CoreApp.component().inject(this);

    // Set up intent listeners
    listenActionIntents();

    // Start in foreground, with the connected device service type on Android Q and after
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Injection must come before this call and before the receiver registration, because both
      // use injected fields. A placeholder no-device notification is posted because no status is
      // known yet.
      ApiCompatHelper.startForeground(
          this,
          AppNotification.NOTIFICATION_ID,
          appNotification.generateNotification(Device.NO_DEVICE, DeviceStatus.DISCONNECTED),
          ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    } else {
      startForeground(
          AppNotification.NOTIFICATION_ID,
          appNotification.generateNotification(Device.NO_DEVICE, DeviceStatus.DISCONNECTED));
    }

    // Observe device status changes
    subscriptions.add(
        deviceConnection.getDeviceStatus()
            .distinctUntilChanged()
            .observeOn(schedulers.mainThread())
            .subscribe(
                status -> {
                  // Because of distinctUntilChanged, this runs only when the status differs from
                  // the previous one.
                  LOGGER.debug("Device status changed to {}", status);
                  handleDeviceStatusChange(status);
                }));
    // Observe paired device changes
    subscriptions.add(
        deviceManager
            .observePairedDevice()
            .observeOn(schedulers.mainThread())
            .subscribe(
                device -> {
                  // stopForeground(false) drops the foreground state but leaves the notification
                  // posted. updateNotification then replaces it under the same ID, using the new
                  // device and the connection's current status.
                  stopForeground(false); // Remove current notification
                  appNotification.updateNotification(device, deviceConnection.getCurrentDeviceStatus());
                }));

    // Subscribe to seizure detection
    subscriptions.add(seizureDetectionManager
        .getDetectionEvents()
        .observeOn(schedulers.mainThread())
        .filter(event -> event.getStatus().equals(DetectionEventStatus.STARTED))
        .subscribe(event -> {
          // Seizure start alerts are raised only while the app is in the background.
          if (AppUtils.isAppInBackground(this)) {
            seizureNotificationManager.notifyOnSeizureStart(this);
          }
        })
    );
    // A second, separate subscription to the same detection stream handles end events.
    subscriptions.add(seizureDetectionManager
        .getDetectionEvents()
        .observeOn(schedulers.mainThread())
        .filter(event -> event.getStatus().equals(DetectionEventStatus.ENDED))
        .subscribe(event -> {
          if (AppUtils.isAppInBackground(this)) {
            // Passes the detection's manual-end flag on to the end alert.
            seizureNotificationManager.notifyOnSeizureEnd(this, event.getDetection().isManualEnd());
          }
        })
    );
  }

  /**
   * DISCONNECTED leaves the foreground but keeps an updated notification. CONNECTING and CONNECTED
   * re-enter the foreground with a rebuilt notification. Any other status changes nothing. The
   * device shown comes from the device manager's paired device.
   */
  private void handleDeviceStatusChange(DeviceStatus deviceStatus) {
    Device pairedDevice = deviceManager.getPairedDevice();
    switch (deviceStatus) {
      case DISCONNECTED:
        stopForeground(false);
        appNotification.updateNotification(pairedDevice, deviceStatus);
        break;
      case CONNECTING:
      case CONNECTED:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          ApiCompatHelper.startForeground(
              this,
              AppNotification.NOTIFICATION_ID,
              appNotification.generateNotification(pairedDevice, deviceStatus),
              ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
          startForeground(
              AppNotification.NOTIFICATION_ID,
              appNotification.generateNotification(pairedDevice, deviceStatus));
        }
        break;
      default:
    }
  }

  /**
   * Each start request re-enters the foreground with the connection's own device and current
   * status, then posts the same content again under the same ID.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Start in foreground, with the connected device service type on Android Q and after
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ApiCompatHelper.startForeground(
          this,
          AppNotification.NOTIFICATION_ID,
          appNotification.generateNotification(deviceConnection.getDevice(), deviceConnection.getCurrentDeviceStatus()),
          ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    } else {
      startForeground(
          AppNotification.NOTIFICATION_ID,
          appNotification.generateNotification(deviceConnection.getDevice(), deviceConnection.getCurrentDeviceStatus()));
    }

    appNotification.updateNotification(deviceConnection.getDevice(), deviceConnection.getCurrentDeviceStatus());

    return super.onStartCommand(intent, flags, startId);
  }

  private void listenActionIntents() {
    IntentFilter filter = new IntentFilter();
    for (String action : Actions.ALL) {
      filter.addAction(action);
    }
    // The filter matches all four Actions strings, including the notification's delete intent, and
    // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
    ApiCompatHelper.registerReceiver(this, broadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    LOGGER.info("Destroying service");
    // Ends the streams subscribed in onCreate, so they no longer act on this service.
    subscriptions.dispose();
    // Unregisters the receiver registered in onCreate, so no notification action reaches the
    // service after it is destroyed.
    unregisterReceiver(broadcastReceiver);
    appNotification.cancelNotification();
    // The device is disconnected whenever the service ends, including after STOP_APP or task
    // removal.
    disconnectDevice();
  }

  private void pairDevice() {
    Intent linkIntent = new Intent(this, AppActivity.class);
    // NEW_TASK is required to start an activity from a service context.
    linkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(linkIntent);
  }

  private void connectDevice() {
    LOGGER.info("Connecting to device {}", deviceManager.getPairedDevice());
    deviceConnectionManager.connect();
  }

  private void disconnectDevice() {
    LOGGER.info("Disconnecting from device {}", deviceManager.getPairedDevice());
    deviceConnectionManager.disconnect();
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    LOGGER.info("Task was removed");
    // Removing the app's task stops the service, which then runs onDestroy and disconnects.
    stopSelf();
  }

  @Override
  public void onTrimMemory(int level) {
    LOGGER.debug("Asked to trim memory (level {})", level);
    super.onTrimMemory(level);
  }

  /**
   * A non-static inner class, so it can call this service's private connect, disconnect, pair and
   * stop methods.
   */
  class AppBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      LOGGER.debug("Received {}", intent);
      // A null intent or a blank action is ignored. Any other action is logged to analytics before
      // dispatch, even one with no matching case.
      String action = intent != null ? intent.getAction() : null;
      if (StringUtils.isNotBlank(action)) {
        analyticsService.event(Event.USED_NOTIFICATION_ACTION, Param.value(action));
        switch (action) {
          case Actions.CONNECT_DEVICE:
            connectDevice();
            break;
          case Actions.DISCONNECT_DEVICE:
            disconnectDevice();
            break;
          case Actions.PAIR_DEVICE:
            pairDevice();
            break;
          case Actions.STOP_APP:
            // STOP_APP, which is also sent when the notification is dismissed, ends the service.
            stopSelf();
            break;
          default:
        }
      }
    }
  }
}
