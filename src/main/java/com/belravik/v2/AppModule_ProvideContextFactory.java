/*
 * Same pattern as the Application factory but typed as Context. The shared instance returns the
 * statically stored CoreApp and throws NullPointerException if no AppModule has been constructed
 * yet.
 */
package com.belravik.v2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    return provideContext();
  }

  public static AppModule_ProvideContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContext());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideContextFactory INSTANCE = new AppModule_ProvideContextFactory();
  }
}
