/*
 * Dagger provider for ScoringManager that resolves four providers (device connection, scoring
 * engine, schedulers and data quality manager) on each get() and passes them to the constructor.
 * The static create and newInstance methods give the same wiring without holding a factory
 * instance.
 */
package com.belravik.v2.scoring;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.quality.DataQualityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field keeps a Provider rather than a resolved dependency, so resolution is deferred until
 * get() runs.
 */
public final class ScoringManager_Factory implements Factory<ScoringManager> {
  private final Provider<DeviceConnection> deviceConnectionProvider;

  private final Provider<ScoringEngine> scoringEngineProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DataQualityManager> dataQualityManagerProvider;

  public ScoringManager_Factory(Provider<DeviceConnection> deviceConnectionProvider,
      Provider<ScoringEngine> scoringEngineProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DataQualityManager> dataQualityManagerProvider) {
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.scoringEngineProvider = scoringEngineProvider;
    this.schedulersProvider = schedulersProvider;
    this.dataQualityManagerProvider = dataQualityManagerProvider;
  }

  @Override
  public ScoringManager get() {
    // The providers are queried in constructor argument order. Note that schedulers come third
    // here, ahead of the data quality manager, which matches the ScoringManager constructor.
    return newInstance(deviceConnectionProvider.get(), scoringEngineProvider.get(), schedulersProvider.get(), dataQualityManagerProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without resolving any of
   * them yet.
   */
  public static ScoringManager_Factory create(
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<ScoringEngine> scoringEngineProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DataQualityManager> dataQualityManagerProvider) {
    return new ScoringManager_Factory(deviceConnectionProvider, scoringEngineProvider, schedulersProvider, dataQualityManagerProvider);
  }

  /**
   * Builds a ScoringManager directly from already resolved dependencies, skipping the providers;
   * get() routes through this method.
   */
  public static ScoringManager newInstance(DeviceConnection deviceConnection,
      ScoringEngine scoringEngine, SchedulersProvider schedulers,
      DataQualityManager dataQualityManager) {
    return new ScoringManager(deviceConnection, scoringEngine, schedulers, dataQualityManager);
  }
}
