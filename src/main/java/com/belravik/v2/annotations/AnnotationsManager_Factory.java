/*
 * Builds AnnotationsManager instances from five providers: get() takes one value from each
 * provider and calls newInstance, which runs the constructor. create() only wraps the providers.
 * Nothing is cached, so each get() call makes a new manager.
 */
package com.belravik.v2.annotations;

import androidx.work.WorkManager;

import com.belravik.api.client.android.api.AnnotationsApi;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationsManager_Factory implements Factory<AnnotationsManager> {
  private final Provider<AnnotationsApi> annotationsApiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Providers are stored unresolved, so no dependency is created until get() is called.
   */
  public AnnotationsManager_Factory(Provider<AnnotationsApi> annotationsApiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<WorkManager> workManagerProvider) {
    this.annotationsApiProvider = annotationsApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public AnnotationsManager get() {
    // Arguments are passed in the constructor's parameter order. Reordering them would only
    // compile where two neighbouring parameters share a type, and none do here.
    return newInstance(annotationsApiProvider.get(), schedulersProvider.get(), analyticsServiceProvider.get(), networkStatusProvider.get(), workManagerProvider.get());
  }

  public static AnnotationsManager_Factory create(
      Provider<AnnotationsApi> annotationsApiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<WorkManager> workManagerProvider) {
    // Takes the same five providers in the same order as the constructor.
    return new AnnotationsManager_Factory(annotationsApiProvider, schedulersProvider, analyticsServiceProvider, networkStatusProvider, workManagerProvider);
  }

  public static AnnotationsManager newInstance(AnnotationsApi annotationsApi,
      SchedulersProvider schedulersProvider, AnalyticsService analyticsService,
      NetworkStatusProvider networkStatusProvider, WorkManager workManager) {
    // Direct construction that does not use providers, for callers that already hold the
    // dependencies.
    return new AnnotationsManager(annotationsApi, schedulersProvider, analyticsService, networkStatusProvider, workManager);
  }
}
