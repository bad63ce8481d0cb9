/*
 * Writes a DeviceConnectionManager from its provider into ConfirmExitDialog's field;
 * ConfirmExitDialog triggers this through CoreApp.component().inject in onCreate.
 */
package com.belravik.v2.ui;

import com.belravik.v2.device.DeviceConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmExitDialog_MembersInjector implements MembersInjector<ConfirmExitDialog> {
  private final Provider<DeviceConnectionManager> deviceConnectionManagerProvider;

  public ConfirmExitDialog_MembersInjector(
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider) {
    this.deviceConnectionManagerProvider = deviceConnectionManagerProvider;
  }

  public static MembersInjector<ConfirmExitDialog> create(
      Provider<DeviceConnectionManager> deviceConnectionManagerProvider) {
    return new ConfirmExitDialog_MembersInjector(deviceConnectionManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmExitDialog instance) {
    // Resolves the provider on every call, then assigns the field directly.
    injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
  }

  /**
   * Lets a caller set the field with an instance it already holds, without going through the
   * provider.
   */
  public static void injectDeviceConnectionManager(ConfirmExitDialog instance,
      DeviceConnectionManager deviceConnectionManager) {
    instance.deviceConnectionManager = deviceConnectionManager;
  }
}
