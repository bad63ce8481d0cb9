/*
 * Dagger factory for EegDataPacketHandler. get() resolves the schedulers provider and builds a new
 * handler through newInstance on each call, and create wraps a provider. Singleton scoping is not
 * applied in this class.
 */
package com.belravik.v2.device;

import com.belravik.v2.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EegDataPacketHandler_Factory implements Factory<EegDataPacketHandler> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public EegDataPacketHandler_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EegDataPacketHandler get() {
    return newInstance(schedulersProvider.get());
  }

  public static EegDataPacketHandler_Factory create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new EegDataPacketHandler_Factory(schedulersProvider);
  }

  public static EegDataPacketHandler newInstance(SchedulersProvider schedulers) {
    return new EegDataPacketHandler(schedulers);
  }
}
