/*
 * Dagger factory for AppComponentManager. Each get() reads the connection and the component set
 * from their providers and builds a new manager, whose constructor subscribes to device status
 * straight away. The factory keeps no instance, so two get() calls would create two subscriptions
 * and run every component callback twice per status change.
 */
package com.belravik.v2;

import com.belravik.v2.device.DeviceConnection;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AppComponentManager_Factory implements Factory<AppComponentManager> {
  private final Provider<DeviceConnection> deviceConnectionProvider;

  private final Provider<Set<RequiresConnectedDevice>> deviceDependentComponentsProvider;

  public AppComponentManager_Factory(Provider<DeviceConnection> deviceConnectionProvider,
      Provider<Set<RequiresConnectedDevice>> deviceDependentComponentsProvider) {
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.deviceDependentComponentsProvider = deviceDependentComponentsProvider;
  }

  @Override
  public AppComponentManager get() {
    // Provider order matches the AppComponentManager constructor parameters.
    return newInstance(deviceConnectionProvider.get(), deviceDependentComponentsProvider.get());
  }

  public static AppComponentManager_Factory create(
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<Set<RequiresConnectedDevice>> deviceDependentComponentsProvider) {
    return new AppComponentManager_Factory(deviceConnectionProvider, deviceDependentComponentsProvider);
  }

  public static AppComponentManager newInstance(DeviceConnection deviceConnection,
      Set<RequiresConnectedDevice> deviceDependentComponents) {
    return new AppComponentManager(deviceConnection, deviceDependentComponents);
  }
}
