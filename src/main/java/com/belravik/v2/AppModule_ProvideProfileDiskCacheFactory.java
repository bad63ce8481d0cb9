/*
 * Dagger factory for the profile ObjectCache of Account. get() reads Context and Gson from their
 * providers and asks AppModule for a cache named profile. It does not keep the result, so every
 * get() builds a new ObjectCache, and a single shared cache per graph relies on the caller holding
 * it.
 */
package com.belravik.v2;

import android.content.Context;

import com.belravik.api.client.android.model.Account;
import com.belravik.v2.utils.ObjectCache;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileDiskCacheFactory implements Factory<ObjectCache<Account>> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideProfileDiskCacheFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectCache<Account> get() {
    return provideProfileDiskCache(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideProfileDiskCacheFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideProfileDiskCacheFactory(contextProvider, gsonProvider);
  }

  public static ObjectCache<Account> provideProfileDiskCache(Context context, Gson gson) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.provideProfileDiskCache(context, gson));
  }
}
