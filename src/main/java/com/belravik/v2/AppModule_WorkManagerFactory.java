/*
 * Dagger factory for WorkManager. Each get() passes the current Context to AppModule, which
 * returns WorkManager.getInstance for it, and this factory caches nothing. A null WorkManager is
 * reported as a NullPointerException by checkNotNullFromProvides.
 */
package com.belravik.v2;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_WorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public AppModule_WorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return workManager(contextProvider.get());
  }

  public static AppModule_WorkManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_WorkManagerFactory(contextProvider);
  }

  public static WorkManager workManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.workManager(context));
  }
}
