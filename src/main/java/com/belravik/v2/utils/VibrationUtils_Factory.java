/*
 * Supplies VibrationUtils to Dagger: each get() asks the Context provider anew and passes the
 * result to newInstance, so every call builds a new instance.
 */
package com.belravik.v2.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationUtils_Factory implements Factory<VibrationUtils> {
  private final Provider<Context> contextProvider;

  public VibrationUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrationUtils get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is fetched until get() runs.
   */
  public static VibrationUtils_Factory create(Provider<Context> contextProvider) {
    return new VibrationUtils_Factory(contextProvider);
  }

  public static VibrationUtils newInstance(Context context) {
    return new VibrationUtils(context);
  }
}
