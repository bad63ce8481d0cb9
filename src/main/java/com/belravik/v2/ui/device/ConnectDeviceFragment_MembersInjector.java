/*
 * Sets the fragment's two injected fields. injectMembers asks each provider for a value on every
 * call and assigns the view model factory first, then the phone settings manager. The static
 * inject methods assign a single field directly, which works because they share the fragment's
 * package and its fields are package-private.
 */
package com.belravik.v2.ui.device;

import androidx.lifecycle.ViewModelProvider;

import com.belravik.v2.app.PhoneSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectDeviceFragment_MembersInjector implements MembersInjector<ConnectDeviceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PhoneSettingsManager> phoneSettingsManagerProvider;

  public ConnectDeviceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneSettingsManager> phoneSettingsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneSettingsManagerProvider = phoneSettingsManagerProvider;
  }

  public static MembersInjector<ConnectDeviceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneSettingsManager> phoneSettingsManagerProvider) {
    return new ConnectDeviceFragment_MembersInjector(viewModelFactoryProvider, phoneSettingsManagerProvider);
  }

  @Override
  public void injectMembers(ConnectDeviceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneSettingsManager(instance, phoneSettingsManagerProvider.get());
  }

  public static void injectViewModelFactory(ConnectDeviceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPhoneSettingsManager(ConnectDeviceFragment instance,
      PhoneSettingsManager phoneSettingsManager) {
    instance.phoneSettingsManager = phoneSettingsManager;
  }
}
