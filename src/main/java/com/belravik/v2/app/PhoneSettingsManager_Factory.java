/*
 * Dagger factory for PhoneSettingsManager. get pulls a Context and an AppPermissionManager from
 * the stored providers and hands them to newInstance, which calls the constructor. The constructor
 * and create only store the providers. Each get builds a new manager, so any single-instance
 * behavior has to come from outside this factory.
 */
package com.belravik.v2.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneSettingsManager_Factory implements Factory<PhoneSettingsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPermissionManager> appPermissionManagerProvider;

  public PhoneSettingsManager_Factory(Provider<Context> contextProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    this.contextProvider = contextProvider;
    this.appPermissionManagerProvider = appPermissionManagerProvider;
  }

  @Override
  public PhoneSettingsManager get() {
    return newInstance(contextProvider.get(), appPermissionManagerProvider.get());
  }

  public static PhoneSettingsManager_Factory create(Provider<Context> contextProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    return new PhoneSettingsManager_Factory(contextProvider, appPermissionManagerProvider);
  }

  public static PhoneSettingsManager newInstance(Context context,
      AppPermissionManager appPermissionManager) {
    return new PhoneSettingsManager(context, appPermissionManager);
  }
}
