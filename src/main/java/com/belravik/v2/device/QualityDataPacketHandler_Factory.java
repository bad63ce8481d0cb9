/*
 * Dagger factory for QualityDataPacketHandler. get() resolves the schedulers provider and builds a
 * new handler through newInstance on each call, and create wraps a provider. Singleton scoping is
 * not applied in this class.
 */
package com.belravik.v2.device;

import com.belravik.v2.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityDataPacketHandler_Factory implements Factory<QualityDataPacketHandler> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public QualityDataPacketHandler_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public QualityDataPacketHandler get() {
    return newInstance(schedulersProvider.get());
  }

  public static QualityDataPacketHandler_Factory create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new QualityDataPacketHandler_Factory(schedulersProvider);
  }

  public static QualityDataPacketHandler newInstance(SchedulersProvider schedulers) {
    return new QualityDataPacketHandler(schedulers);
  }
}
