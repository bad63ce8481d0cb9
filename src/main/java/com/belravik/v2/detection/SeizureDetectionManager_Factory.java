/*
 * Builds SeizureDetectionManager instances for Dagger by holding one provider per constructor
 * dependency. get() asks each provider for a value on every call and passes the four values to
 * newInstance, which calls the constructor in the same argument order. create is the static entry
 * point that wraps a set of providers into a factory. No instance is cached here, so each get()
 * call constructs a new manager.
 */
package com.belravik.v2.detection;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.scoring.ScoringManager;
import com.belravik.v2.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeizureDetectionManager_Factory implements Factory<SeizureDetectionManager> {
  private final Provider<ScoringManager> scoringManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public SeizureDetectionManager_Factory(Provider<ScoringManager> scoringManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.scoringManagerProvider = scoringManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public SeizureDetectionManager get() {
    // Providers are queried in constructor order on each call: scoring, schedulers, analytics,
    // then settings.
    return newInstance(scoringManagerProvider.get(), schedulersProvider.get(), analyticsServiceProvider.get(), settingsManagerProvider.get());
  }

  public static SeizureDetectionManager_Factory create(
      Provider<ScoringManager> scoringManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new SeizureDetectionManager_Factory(scoringManagerProvider, schedulersProvider, analyticsServiceProvider, settingsManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so code that holds real objects rather than providers can
   * build the manager without going through get().
   */
  public static SeizureDetectionManager newInstance(ScoringManager scoringManager,
      SchedulersProvider schedulers, AnalyticsService analyticsService,
      SettingsManager settingsManager) {
    return new SeizureDetectionManager(scoringManager, schedulers, analyticsService, settingsManager);
  }
}
