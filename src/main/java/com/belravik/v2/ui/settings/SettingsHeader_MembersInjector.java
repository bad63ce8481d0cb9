/*
 * Assigns the authentication manager, network status provider and schedulers provider of a
 * SettingsHeader, taking each from a provider supplied at creation. injectMembers fetches all
 * three values and passes them through the static setters, which can also be used one at a time.
 * SettingsHeader's onBindViewHolder reads all three fields, so injection must finish before the
 * first bind; the header's constructor requests it from the app component.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHeader_MembersInjector implements MembersInjector<SettingsHeader> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SettingsHeader_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SettingsHeader> create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SettingsHeader_MembersInjector(authenticationManagerProvider, networkStatusProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SettingsHeader instance) {
    // The providers are queried in this fixed order on every call, so each injection takes
    // whatever object each provider hands out at that moment.
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectNetworkStatusProvider(instance, networkStatusProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectAuthenticationManager(SettingsHeader instance,
      AuthenticationManager authenticationManager) {
    // Stored without validation, so a null value is kept and only fails later, when the header
    // reads the current profile.
    instance.authenticationManager = authenticationManager;
  }

  public static void injectNetworkStatusProvider(SettingsHeader instance,
      NetworkStatusProvider networkStatusProvider) {
    instance.networkStatusProvider = networkStatusProvider;
  }

  public static void injectSchedulersProvider(SettingsHeader instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
