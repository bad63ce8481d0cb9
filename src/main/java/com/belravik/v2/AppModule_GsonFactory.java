/*
 * Dagger factory for Gson with no inputs, so create hands out one shared factory held lazily in
 * InstanceHolder, while each get() still builds a new Gson.
 */
package com.belravik.v2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson();
  }

  public static AppModule_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson() {
    return Preconditions.checkNotNullFromProvides(AppModule.gson());
  }

  private static final class InstanceHolder {
    private static final AppModule_GsonFactory INSTANCE = new AppModule_GsonFactory();
  }
}
