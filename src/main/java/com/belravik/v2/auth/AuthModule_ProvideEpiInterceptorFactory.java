/*
 * Dagger factory for the interceptor made by AuthModule.provideEpiInterceptor. The constructor and
 * create only store four providers. get asks each provider for a value, in the order credentials
 * manager, auth state manager, network status, Context, and passes them to the static
 * provideEpiInterceptor. That method calls the module method and throws if it returns null. Since
 * the module method constructs a new AuthenticateRequestInterceptor, each direct get yields a new
 * one.
 */
package com.belravik.v2.auth;

import android.content.Context;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.belravik.v2.NetworkStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthModule_ProvideEpiInterceptorFactory implements Factory<Interceptor> {
  private final Provider<SecureCredentialsManager> credentialsManagerProvider;

  private final Provider<AuthenticationStateManager> authenticationStateManagerProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<Context> contextProvider;

  /**
   * The networkStatusProvider parameter is a Provider of NetworkStatusProvider, so calling get on
   * it returns the status object itself.
   */
  public AuthModule_ProvideEpiInterceptorFactory(
      Provider<SecureCredentialsManager> credentialsManagerProvider,
      Provider<AuthenticationStateManager> authenticationStateManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Context> contextProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.authenticationStateManagerProvider = authenticationStateManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideEpiInterceptor(credentialsManagerProvider.get(), authenticationStateManagerProvider.get(), networkStatusProvider.get(), contextProvider.get());
  }

  public static AuthModule_ProvideEpiInterceptorFactory create(
      Provider<SecureCredentialsManager> credentialsManagerProvider,
      Provider<AuthenticationStateManager> authenticationStateManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Context> contextProvider) {
    return new AuthModule_ProvideEpiInterceptorFactory(credentialsManagerProvider, authenticationStateManagerProvider, networkStatusProvider, contextProvider);
  }

  /**
   * Static form usable without a factory instance. The argument order must match the module
   * method: credentials manager, auth state manager, network status, Context.
   */
  public static Interceptor provideEpiInterceptor(SecureCredentialsManager credentialsManager,
      AuthenticationStateManager authenticationStateManager,
      NetworkStatusProvider networkStatusProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.provideEpiInterceptor(credentialsManager, authenticationStateManager, networkStatusProvider, context));
  }
}
