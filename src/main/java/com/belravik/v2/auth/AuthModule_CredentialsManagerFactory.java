/*
 * Dagger factory for the SecureCredentialsManager binding. get pulls a Context and an Auth0 from
 * their providers. The static credentialsManager passes both to AuthModule.credentialsManager and
 * rejects a null result through checkNotNullFromProvides.
 */
package com.belravik.v2.auth;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.SecureCredentialsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_CredentialsManagerFactory implements Factory<SecureCredentialsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Auth0> auth0Provider;

  public AuthModule_CredentialsManagerFactory(Provider<Context> contextProvider,
      Provider<Auth0> auth0Provider) {
    this.contextProvider = contextProvider;
    this.auth0Provider = auth0Provider;
  }

  @Override
  public SecureCredentialsManager get() {
    // Context is fetched before Auth0, and each get call asks both providers again.
    return credentialsManager(contextProvider.get(), auth0Provider.get());
  }

  public static AuthModule_CredentialsManagerFactory create(Provider<Context> contextProvider,
      Provider<Auth0> auth0Provider) {
    return new AuthModule_CredentialsManagerFactory(contextProvider, auth0Provider);
  }

  public static SecureCredentialsManager credentialsManager(Context context, Auth0 auth0) {
    return Preconditions.checkNotNullFromProvides(AuthModule.credentialsManager(context, auth0));
  }
}
