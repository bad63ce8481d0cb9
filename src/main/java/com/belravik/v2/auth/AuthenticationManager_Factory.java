/*
 * Dagger factory for AuthenticationManager. It holds one Provider per constructor argument; on
 * each get it pulls a value from every provider and passes them to the constructor. create wires a
 * factory from providers, and newInstance builds a manager from ready values without going through
 * providers. Because the manager subscribes to network status in its own constructor, every
 * instance built here starts watching and publishing status immediately.
 */
package com.belravik.v2.auth;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.belravik.api.client.android.api.ProfileApi;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.utils.ObjectCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Auth0> auth0Provider;

  private final Provider<SecureCredentialsManager> credentialsManagerProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthenticationStateManager> authenticationStateManagerProvider;

  private final Provider<ObjectCache<Account>> profileCacheProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs.
   */
  public AuthenticationManager_Factory(Provider<Context> contextProvider,
      Provider<Auth0> auth0Provider,
      Provider<SecureCredentialsManager> credentialsManagerProvider,
      Provider<ProfileApi> profileApiProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthenticationStateManager> authenticationStateManagerProvider,
      Provider<ObjectCache<Account>> profileCacheProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.contextProvider = contextProvider;
    this.auth0Provider = auth0Provider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.profileApiProvider = profileApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.authenticationStateManagerProvider = authenticationStateManagerProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Each call resolves every provider and constructs a new manager; whether one instance is
    // shared depends on how the component scopes this binding.
    return newInstance(contextProvider.get(), auth0Provider.get(), credentialsManagerProvider.get(), profileApiProvider.get(), schedulersProvider.get(), authenticationStateManagerProvider.get(), profileCacheProvider.get(), analyticsServiceProvider.get(), networkStatusProvider.get());
  }

  public static AuthenticationManager_Factory create(Provider<Context> contextProvider,
      Provider<Auth0> auth0Provider,
      Provider<SecureCredentialsManager> credentialsManagerProvider,
      Provider<ProfileApi> profileApiProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthenticationStateManager> authenticationStateManagerProvider,
      Provider<ObjectCache<Account>> profileCacheProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new AuthenticationManager_Factory(contextProvider, auth0Provider, credentialsManagerProvider, profileApiProvider, schedulersProvider, authenticationStateManagerProvider, profileCacheProvider, analyticsServiceProvider, networkStatusProvider);
  }

  /**
   * Arguments must follow the AuthenticationManager constructor order exactly, with schedulers
   * after profileApi and before authenticationStateManager.
   */
  public static AuthenticationManager newInstance(Context context, Auth0 auth0,
      SecureCredentialsManager credentialsManager, ProfileApi profileApi,
      SchedulersProvider schedulers,
      AuthenticationStateManager authenticationStateManager,
      ObjectCache<Account> profileCache, AnalyticsService analyticsService,
      NetworkStatusProvider networkStatusProvider) {
    return new AuthenticationManager(context, auth0, credentialsManager, profileApi, schedulers, authenticationStateManager, profileCache, analyticsService, networkStatusProvider);
  }
}
