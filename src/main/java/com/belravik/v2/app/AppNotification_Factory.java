/*
 * Dagger factory for AppNotification: get() creates a new instance on each call using the context
 * from the provider, and newInstance builds one directly from a given context.
 */
package com.belravik.v2.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotification_Factory implements Factory<AppNotification> {
  private final Provider<Context> contextProvider;

  public AppNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNotification get() {
    return newInstance(contextProvider.get());
  }

  public static AppNotification_Factory create(Provider<Context> contextProvider) {
    return new AppNotification_Factory(contextProvider);
  }

  public static AppNotification newInstance(Context context) {
    return new AppNotification(context);
  }
}
