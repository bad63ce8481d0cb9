/*
 * Fills the three injected fields of CoreApp from Dagger providers. The create method only wraps
 * the constructor. injectMembers takes one value from each provider and passes it to the matching
 * static setter, which writes straight into the field. Because of this, those fields must stay
 * visible from this package for the class to compile.
 */
package com.belravik.v2;

import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.DeviceConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoreApp_MembersInjector implements MembersInjector<CoreApp> {
  private final Provider<DeviceConnectionManager> deviceConnectionManagerProvider;

  private final Provider<AppComponentManager> appComponentManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CoreApp_MembersInjector(Provider<DeviceConnectionManager> deviceConnectionManagerProvider,
      Provider<AppComponentManager> appComponentManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.deviceConnectionManagerProvider = deviceConnectionManagerProvider;
    this.appComponentManagerProvider = appComponentManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CoreApp> create(
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider,
      Provider<AppComponentManager> appComponentManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CoreApp_MembersInjector(deviceConnectionManagerProvider, appComponentManagerProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CoreApp instance) {
    // The order is fixed: device connection manager, then component manager, then analytics
    // service. Each get() runs on every injection, so a provider that is not scoped hands out a
    // fresh object each time.
    injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
    injectAppComponentManager(instance, appComponentManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * These static setters let generated component code inject a single field without building an
   * injector instance. A null argument is stored as is.
   */
  public static void injectDeviceConnectionManager(CoreApp instance,
      DeviceConnectionManager deviceConnectionManager) {
    instance.deviceConnectionManager = deviceConnectionManager;
  }

  public static void injectAppComponentManager(CoreApp instance,
      AppComponentManager appComponentManager) {
    instance.appComponentManager = appComponentManager;
  }

  public static void injectAnalyticsService(CoreApp instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
