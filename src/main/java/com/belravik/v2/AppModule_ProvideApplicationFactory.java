/*
 * Dagger factory returning the CoreApp that AppModule stores statically. It has no inputs, so
 * create returns one lazily created shared factory. Calling get() before any AppModule exists
 * throws NullPointerException from checkNotNullFromProvides.
 */
package com.belravik.v2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  @Override
  public Application get() {
    return provideApplication();
  }

  public static AppModule_ProvideApplicationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Application provideApplication() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplication());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideApplicationFactory INSTANCE = new AppModule_ProvideApplicationFactory();
  }
}
