/*
 * Builds DataQualityManager instances for dependency injection from three providers of its
 * constructor arguments. create wraps the providers, and get asks each provider for a fresh value
 * and passes all three to newInstance, which calls the constructor directly. Each get call
 * therefore produces a new manager; this factory does not apply the class's @Singleton scope
 * itself, so whatever holds the factory must decide whether instances are reused.
 */
package com.belravik.v2.quality;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.DeviceConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataQualityManager_Factory implements Factory<DataQualityManager> {
  private final Provider<DeviceConnection> deviceConnectionProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DataQualityManager_Factory(Provider<DeviceConnection> deviceConnectionProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public DataQualityManager get() {
    return newInstance(deviceConnectionProvider.get(), schedulersProvider.get(),
        analyticsServiceProvider.get());
  }

  public static DataQualityManager_Factory create(
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DataQualityManager_Factory(deviceConnectionProvider, schedulersProvider,
        analyticsServiceProvider);
  }

  public static DataQualityManager newInstance(DeviceConnection deviceConnection,
      SchedulersProvider schedulers, AnalyticsService analyticsService) {
    return new DataQualityManager(deviceConnection, schedulers, analyticsService);
  }
}
