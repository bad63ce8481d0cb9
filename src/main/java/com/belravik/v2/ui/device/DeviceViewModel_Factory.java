/*
 * Builds a new DeviceViewModel on every get call, taking the device manager and schedulers from
 * their providers at that moment. create wraps the two providers, and newInstance builds a view
 * model directly from ready values, without providers.
 */
package com.belravik.v2.ui.device;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.device.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public DeviceViewModel_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DeviceViewModel get() {
    // Nothing is cached, so each call asks both providers again and returns a separate instance.
    return newInstance(deviceManagerProvider.get(), schedulersProvider.get());
  }

  public static DeviceViewModel_Factory create(Provider<DeviceManager> deviceManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DeviceViewModel_Factory(deviceManagerProvider, schedulersProvider);
  }

  public static DeviceViewModel newInstance(DeviceManager deviceManager,
      SchedulersProvider schedulers) {
    return new DeviceViewModel(deviceManager, schedulers);
  }
}
