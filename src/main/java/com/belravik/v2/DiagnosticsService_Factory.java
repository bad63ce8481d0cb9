/*
 * Dagger factory for DiagnosticsService. get builds a new instance from the current WorkManager
 * provider value on each call. newInstance lets generated code construct one directly from a
 * WorkManager it already holds.
 */
package com.belravik.v2;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosticsService_Factory implements Factory<DiagnosticsService> {
  private final Provider<WorkManager> workManagerProvider;

  public DiagnosticsService_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DiagnosticsService get() {
    return newInstance(workManagerProvider.get());
  }

  public static DiagnosticsService_Factory create(Provider<WorkManager> workManagerProvider) {
    return new DiagnosticsService_Factory(workManagerProvider);
  }

  public static DiagnosticsService newInstance(WorkManager workManager) {
    return new DiagnosticsService(workManager);
  }
}
