/*
 * Dagger factory for the paired_device ObjectCache of Device. get() reads Context and Gson from
 * their providers and asks AppModule for a cache named paired_device. It does not keep the result,
 * so every get() builds a new ObjectCache, and a single shared cache per graph relies on the
 * caller holding it.
 */
package com.belravik.v2;

import android.content.Context;

import com.belravik.v2.device.Device;
import com.belravik.v2.utils.ObjectCache;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePairedDeviceDiskCacheFactory implements Factory<ObjectCache<Device>> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePairedDeviceDiskCacheFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectCache<Device> get() {
    return providePairedDeviceDiskCache(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidePairedDeviceDiskCacheFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePairedDeviceDiskCacheFactory(contextProvider, gsonProvider);
  }

  public static ObjectCache<Device> providePairedDeviceDiskCache(Context context, Gson gson) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.providePairedDeviceDiskCache(context, gson));
  }
}
