/*
 * Fills the eight injectable fields of an AppService from eight Dagger providers. The constructor,
 * or create, stores one provider per dependency. injectMembers then calls get on each provider in
 * a fixed order and passes each result to a matching static inject method, which writes it
 * straight into the package-visible field of the instance. The static methods can also be called
 * alone to set a single field. Whether get returns a shared or a fresh object depends on the
 * provider passed in, not on this class.
 */
package com.belravik.v2.app;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceManager;
import com.belravik.v2.ui.detection.SeizureNotificationsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppService_MembersInjector implements MembersInjector<AppService> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again and nothing
   * is fetched when the injector is built.
   */
  private final Provider<AppNotification> appNotificationProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceConnectionManager> deviceConnectionManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SeizureNotificationsManager> seizureNotificationManagerProvider;

  private final Provider<SeizureDetectionManager> seizureDetectionManagerProvider;

  private final Provider<DeviceConnection> deviceConnectionProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores references and calls no provider, so a provider that cannot yet supply a value
   * fails only once injectMembers runs.
   */
  public AppService_MembersInjector(Provider<AppNotification> appNotificationProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SeizureNotificationsManager> seizureNotificationManagerProvider,
      Provider<SeizureDetectionManager> seizureDetectionManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.appNotificationProvider = appNotificationProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceConnectionManagerProvider = deviceConnectionManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.seizureNotificationManagerProvider = seizureNotificationManagerProvider;
    this.seizureDetectionManagerProvider = seizureDetectionManagerProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static entry point that wraps the constructor and returns the MembersInjector interface type.
   */
  public static MembersInjector<AppService> create(
      Provider<AppNotification> appNotificationProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SeizureNotificationsManager> seizureNotificationManagerProvider,
      Provider<SeizureDetectionManager> seizureDetectionManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppService_MembersInjector(
        appNotificationProvider,
        deviceManagerProvider,
        deviceConnectionManagerProvider,
        schedulersProvider,
        seizureNotificationManagerProvider,
        seizureDetectionManagerProvider,
        deviceConnectionProvider,
        analyticsServiceProvider);
  }

  /**
   * Fields are set one at a time in this order. If a provider throws, the fields after it stay
   * unset and those before it keep their new values.
   */
  @Override
  public void injectMembers(AppService instance) {
    injectAppNotification(instance, appNotificationProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectSeizureNotificationManager(instance, seizureNotificationManagerProvider.get());
    injectSeizureDetectionManager(instance, seizureDetectionManagerProvider.get());
    injectDeviceConnection(instance, deviceConnectionProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Each static inject method assigns its argument with no null check, so passing null leaves the
   * field null.
   */
  public static void injectAppNotification(AppService instance, AppNotification appNotification) {
    instance.appNotification = appNotification;
  }

  public static void injectDeviceManager(AppService instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectDeviceConnectionManager(AppService instance,
      DeviceConnectionManager deviceConnectionManager) {
    instance.deviceConnectionManager = deviceConnectionManager;
  }

  public static void injectSchedulers(AppService instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectSeizureNotificationManager(AppService instance,
      SeizureNotificationsManager seizureNotificationManager) {
    instance.seizureNotificationManager = seizureNotificationManager;
  }

  public static void injectSeizureDetectionManager(AppService instance,
      SeizureDetectionManager seizureDetectionManager) {
    instance.seizureDetectionManager = seizureDetectionManager;
  }

  /**
   * DeviceConnection comes from its own provider, separate from DeviceConnectionManager, and the
   * two are not linked here.
   */
  public static void injectDeviceConnection(AppService instance,
      DeviceConnection deviceConnection) {
    instance.deviceConnection = deviceConnection;
  }

  public static void injectAnalyticsService(AppService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
