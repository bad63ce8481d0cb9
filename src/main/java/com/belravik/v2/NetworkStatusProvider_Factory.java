/*
 * Dagger factory for NetworkStatusProvider. Each get call pulls a Context and a SchedulersProvider
 * and builds a new provider. That provider's constructor runs a blocking connectivity check on the
 * io scheduler and registers a network callback. Because of this, get does real network work and
 * adds a registration every time it runs.
 */
package com.belravik.v2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusProvider_Factory implements Factory<NetworkStatusProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public NetworkStatusProvider_Factory(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NetworkStatusProvider get() {
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static NetworkStatusProvider_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new NetworkStatusProvider_Factory(contextProvider, schedulersProvider);
  }

  public static NetworkStatusProvider newInstance(Context context, SchedulersProvider schedulers) {
    return new NetworkStatusProvider(context, schedulers);
  }
}
