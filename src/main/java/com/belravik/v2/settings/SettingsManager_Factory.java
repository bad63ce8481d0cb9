/*
 * Implements Dagger's Factory contract for SettingsManager. It holds one Provider per constructor
 * dependency, and on each get it asks every provider for a value and passes the values in
 * constructor order to newInstance. The class keeps no instance, so get builds a new
 * SettingsManager on every call, and any reuse of a single instance has to come from whatever
 * holds this factory. create is a static alternative to the constructor, and newInstance lets a
 * caller that already has the dependencies build the manager without providers.
 */
package com.belravik.v2.settings;

import android.content.SharedPreferences;

import com.belravik.api.client.android.api.PreferencesApi;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<PreferencesApi> preferencesApiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  public SettingsManager_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PreferencesApi> preferencesApiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.preferencesApiProvider = preferencesApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public SettingsManager get() {
    // The providers are read only here, not in the constructor, so no dependency is resolved until
    // a manager is requested.
    return newInstance(authenticationManagerProvider.get(), preferencesApiProvider.get(), schedulersProvider.get(), sharedPreferencesProvider.get(), analyticsServiceProvider.get(), networkStatusProvider.get());
  }

  public static SettingsManager_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PreferencesApi> preferencesApiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new SettingsManager_Factory(authenticationManagerProvider, preferencesApiProvider, schedulersProvider, sharedPreferencesProvider, analyticsServiceProvider, networkStatusProvider);
  }

  public static SettingsManager newInstance(AuthenticationManager authenticationManager,
      PreferencesApi preferencesApi, SchedulersProvider schedulers,
      SharedPreferences sharedPreferences, AnalyticsService analyticsService,
      NetworkStatusProvider networkStatusProvider) {
    // All six parameters have distinct types, so a misordered call fails to compile; a new
    // constructor parameter also needs a field, a get call and a create argument in this class.
    return new SettingsManager(authenticationManager, preferencesApi, schedulers, sharedPreferences, analyticsService, networkStatusProvider);
  }
}
