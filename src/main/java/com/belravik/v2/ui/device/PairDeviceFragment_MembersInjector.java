/*
 * Fills PairDeviceFragment's three @Inject fields from Dagger providers. injectMembers reads each
 * provider once per call, in this order: view-model factory, phone settings manager, permission
 * manager. Each static inject method assigns one field and can be called on its own. The fields
 * are package-private in the fragment, so this class must stay in the same package.
 */
package com.belravik.v2.ui.device;

import androidx.lifecycle.ViewModelProvider;

import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.app.PhoneSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairDeviceFragment_MembersInjector implements MembersInjector<PairDeviceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PhoneSettingsManager> phoneSettingsManagerProvider;

  private final Provider<AppPermissionManager> appPermissionManagerProvider;

  public PairDeviceFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneSettingsManager> phoneSettingsManagerProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneSettingsManagerProvider = phoneSettingsManagerProvider;
    this.appPermissionManagerProvider = appPermissionManagerProvider;
  }

  public static MembersInjector<PairDeviceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneSettingsManager> phoneSettingsManagerProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    return new PairDeviceFragment_MembersInjector(viewModelFactoryProvider, phoneSettingsManagerProvider, appPermissionManagerProvider);
  }

  @Override
  public void injectMembers(PairDeviceFragment instance) {
    // The fragment's lifecycle methods use these fields, so injection has to finish before
    // onViewCreated and onResume run.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneSettingsManager(instance, phoneSettingsManagerProvider.get());
    injectAppPermissionManager(instance, appPermissionManagerProvider.get());
  }

  public static void injectViewModelFactory(PairDeviceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPhoneSettingsManager(PairDeviceFragment instance,
      PhoneSettingsManager phoneSettingsManager) {
    instance.phoneSettingsManager = phoneSettingsManager;
  }

  public static void injectAppPermissionManager(PairDeviceFragment instance,
      AppPermissionManager appPermissionManager) {
    instance.appPermissionManager = appPermissionManager;
  }
}
