/*
 * Builds AppViewModel instances for Dagger from four providers. get() resolves each provider at
 * call time and passes the results to newInstance in the constructor's parameter order. Every call
 * therefore produces a new view model, which starts its three stream subscriptions in its own
 * constructor. newInstance also lets callers build a view model from ready-made dependencies
 * without providers.
 */
package com.belravik.v2.ui;

import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<DeviceConnectionManager> deviceConnectionManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceConnection> deviceConnectionProvider;

  public AppViewModel_Factory(Provider<DeviceConnectionManager> deviceConnectionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider) {
    this.deviceConnectionManagerProvider = deviceConnectionManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
  }

  /**
   * Nothing is cached here; each call returns a separate AppViewModel with its own subscriptions.
   */
  @Override
  public AppViewModel get() {
    return newInstance(deviceConnectionManagerProvider.get(), authenticationManagerProvider.get(), deviceManagerProvider.get(), deviceConnectionProvider.get());
  }

  public static AppViewModel_Factory create(
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider) {
    return new AppViewModel_Factory(deviceConnectionManagerProvider, authenticationManagerProvider, deviceManagerProvider, deviceConnectionProvider);
  }

  public static AppViewModel newInstance(DeviceConnectionManager deviceConnectionManager,
      AuthenticationManager authenticationManager, DeviceManager deviceManager,
      DeviceConnection deviceConnection) {
    return new AppViewModel(deviceConnectionManager, authenticationManager, deviceManager, deviceConnection);
  }
}
