/*
 * Builds CaptureMetaDataProvider instances for the injection framework from two providers, one for
 * SharedPreferences and one for TensorflowModelManager.
 */
package com.belravik.v2.capture;

import android.content.SharedPreferences;

import com.belravik.v2.scoring.TensorflowModelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureMetaDataProvider_Factory implements Factory<CaptureMetaDataProvider> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TensorflowModelManager> modelManagerProvider;

  public CaptureMetaDataProvider_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<TensorflowModelManager> modelManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.modelManagerProvider = modelManagerProvider;
  }

  @Override
  public CaptureMetaDataProvider get() {
    // Keeps no instance of its own, so every call builds a new object, and each new object
    // registers its own preference listener.
    return newInstance(preferencesProvider.get(), modelManagerProvider.get());
  }

  public static CaptureMetaDataProvider_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<TensorflowModelManager> modelManagerProvider) {
    return new CaptureMetaDataProvider_Factory(preferencesProvider, modelManagerProvider);
  }

  /**
   * A static shortcut that skips the providers and passes the given arguments straight to the
   * constructor.
   */
  public static CaptureMetaDataProvider newInstance(SharedPreferences preferences,
      TensorflowModelManager modelManager) {
    return new CaptureMetaDataProvider(preferences, modelManager);
  }
}
