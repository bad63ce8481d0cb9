/*
 * Dagger factory for AuthenticationStateManager: get resolves the credentials manager provider and
 * passes it to newInstance, which calls the constructor. create wraps a provider into a factory.
 */
package com.belravik.v2.auth;

import com.auth0.android.authentication.storage.SecureCredentialsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationStateManager_Factory implements Factory<AuthenticationStateManager> {
  private final Provider<SecureCredentialsManager> credentialsManagerProvider;

  public AuthenticationStateManager_Factory(
      Provider<SecureCredentialsManager> credentialsManagerProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public AuthenticationStateManager get() {
    // Every call builds a separate subject, so status only reaches observers holding the same
    // instance as the writer.
    return newInstance(credentialsManagerProvider.get());
  }

  public static AuthenticationStateManager_Factory create(
      Provider<SecureCredentialsManager> credentialsManagerProvider) {
    return new AuthenticationStateManager_Factory(credentialsManagerProvider);
  }

  public static AuthenticationStateManager newInstance(
      SecureCredentialsManager credentialsManager) {
    return new AuthenticationStateManager(credentialsManager);
  }
}
