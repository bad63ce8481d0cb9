/*
 * Builds SeizureVideoProcessor instances for dependency injection: each get call takes a value
 * from the Context, WorkManager and SessionIdProvider providers and passes them to newInstance.
 */
package com.belravik.v2.video;

import android.content.Context;

import androidx.work.WorkManager;

import com.belravik.v2.capture.SessionIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeizureVideoProcessor_Factory implements Factory<SeizureVideoProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SessionIdProvider> sessionIdProvider;

  public SeizureVideoProcessor_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider, Provider<SessionIdProvider> sessionIdProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SeizureVideoProcessor get() {
    // The providers are read only here, once per request, so creating the factory reads none of
    // them.
    return newInstance(contextProvider.get(), workManagerProvider.get(), sessionIdProvider.get());
  }

  public static SeizureVideoProcessor_Factory create(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider, Provider<SessionIdProvider> sessionIdProvider) {
    // create only forwards the three providers to the constructor.
    return new SeizureVideoProcessor_Factory(contextProvider, workManagerProvider, sessionIdProvider);
  }

  /**
   * Sitting in the same package lets this call the processor's constructor, which has no public
   * modifier.
   */
  public static SeizureVideoProcessor newInstance(Context context, WorkManager workManager,
      SessionIdProvider sessionIdProvider) {
    return new SeizureVideoProcessor(context, workManager, sessionIdProvider);
  }
}
