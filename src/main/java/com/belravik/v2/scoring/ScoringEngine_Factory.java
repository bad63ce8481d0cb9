/*
 * Dagger provider for ScoringEngine that pulls a Context and a TensorflowModelManager from their
 * providers each time get() is called. The static create and newInstance methods give the same
 * wiring without an instance.
 */
package com.belravik.v2.scoring;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoringEngine_Factory implements Factory<ScoringEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<TensorflowModelManager> modelManagerProvider;

  public ScoringEngine_Factory(Provider<Context> contextProvider,
      Provider<TensorflowModelManager> modelManagerProvider) {
    this.contextProvider = contextProvider;
    this.modelManagerProvider = modelManagerProvider;
  }

  @Override
  public ScoringEngine get() {
    // Both providers are resolved on every call, so any caching of the result depends on how this
    // factory is used.
    return newInstance(contextProvider.get(), modelManagerProvider.get());
  }

  public static ScoringEngine_Factory create(Provider<Context> contextProvider,
      Provider<TensorflowModelManager> modelManagerProvider) {
    return new ScoringEngine_Factory(contextProvider, modelManagerProvider);
  }

  public static ScoringEngine newInstance(Context context, TensorflowModelManager modelManager) {
    return new ScoringEngine(context, modelManager);
  }
}
