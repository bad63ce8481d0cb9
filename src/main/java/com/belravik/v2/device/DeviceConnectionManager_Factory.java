/*
 * Builds DeviceConnectionManager instances for Dagger from four providers. get() resolves each
 * provider on every call and hands the values to newInstance, which calls the constructor in the
 * same order; create wraps providers into a factory. Nothing is cached here, so each get()
 * constructs a new manager. Because that constructor subscribes to authentication and status
 * streams, each call also starts those subscriptions.
 */
package com.belravik.v2.device;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConnectionManager_Factory implements Factory<DeviceConnectionManager> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceConnection> deviceConnectionProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public DeviceConnectionManager_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.schedulersProvider = schedulersProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public DeviceConnectionManager get() {
    // Providers are resolved in constructor order on each call: device manager, connection,
    // schedulers, then authentication.
    return newInstance(deviceManagerProvider.get(), deviceConnectionProvider.get(), schedulersProvider.get(), authenticationManagerProvider.get());
  }

  public static DeviceConnectionManager_Factory create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new DeviceConnectionManager_Factory(deviceManagerProvider, deviceConnectionProvider, schedulersProvider, authenticationManagerProvider);
  }

  /**
   * Builds directly from resolved objects, without going through providers.
   */
  public static DeviceConnectionManager newInstance(DeviceManager deviceManager,
      DeviceConnection deviceConnection, SchedulersProvider schedulers,
      AuthenticationManager authenticationManager) {
    return new DeviceConnectionManager(deviceManager, deviceConnection, schedulers, authenticationManager);
  }
}
