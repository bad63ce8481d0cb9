/*
 * Dagger factory for the dataStorageLocation File. Each get() takes the current Context and
 * returns its files directory through AppModule, with no caching, so every injection site receives
 * its own File.
 */
package com.belravik.v2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_DataStorageLocationFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public AppModule_DataStorageLocationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return dataStorageLocation(contextProvider.get());
  }

  public static AppModule_DataStorageLocationFactory create(Provider<Context> contextProvider) {
    return new AppModule_DataStorageLocationFactory(contextProvider);
  }

  public static File dataStorageLocation(Context context) {
    // A null directory becomes a NullPointerException here instead of reaching the code that asked
    // for it.
    return Preconditions.checkNotNullFromProvides(AppModule.dataStorageLocation(context));
  }
}
