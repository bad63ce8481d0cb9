/*
 * Fills the two @Inject fields of SettingsDevice, its device manager and its connection manager.
 * injectMembers asks each stored provider once and passes the value to a static setter. The
 * setters write the package-private fields directly.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDevice_MembersInjector implements MembersInjector<SettingsDevice> {
  // Providers are held instead of values, so each injection fetches the current value.
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceConnectionManager> deviceConnectionManagerProvider;

  public SettingsDevice_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceConnectionManagerProvider = deviceConnectionManagerProvider;
  }

  public static MembersInjector<SettingsDevice> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider) {
    return new SettingsDevice_MembersInjector(deviceManagerProvider, deviceConnectionManagerProvider);
  }

  @Override
  public void injectMembers(SettingsDevice instance) {
    // Both fields must be set before the first bind, because onBindViewHolder reads both.
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
  }

  public static void injectDeviceManager(SettingsDevice instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  // Each setter can also be used alone to set one field.
  public static void injectDeviceConnectionManager(SettingsDevice instance,
      DeviceConnectionManager deviceConnectionManager) {
    instance.deviceConnectionManager = deviceConnectionManager;
  }
}
