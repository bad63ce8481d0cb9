/*
 * Dagger factory for the Auth0 binding. get reads a Context and calls the static auth0, which
 * delegates to AuthModule.auth0 and rejects a null result through checkNotNullFromProvides.
 */
package com.belravik.v2.auth;

import android.content.Context;

import com.auth0.android.Auth0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Auth0Factory implements Factory<Auth0> {
  private final Provider<Context> contextProvider;

  public AuthModule_Auth0Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Auth0 get() {
    return auth0(contextProvider.get());
  }

  public static AuthModule_Auth0Factory create(Provider<Context> contextProvider) {
    return new AuthModule_Auth0Factory(contextProvider);
  }

  public static Auth0 auth0(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.auth0(context));
  }
}
