/*
 * Dagger factory for ErrorHandler. create wraps the three providers. Every get() pulls a current
 * value from each provider and builds a new ErrorHandler through newInstance, and the factory
 * keeps none of the results.
 */
package com.belravik.error;

import android.content.Context;

import com.belravik.v2.auth.AuthenticationManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ErrorHandler_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ErrorHandler get() {
    // Arguments go in constructor order. Each call runs the constructor again, which sets the
    // Crashlytics custom keys again, so reuse of a single instance depends on the caller holding
    // the result.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get(), gsonProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ErrorHandler_Factory(contextProvider, authenticationManagerProvider, gsonProvider);
  }

  public static ErrorHandler newInstance(Context context, AuthenticationManager authenticationManager,
      Gson gson) {
    return new ErrorHandler(context, authenticationManager, gson);
  }
}
