/*
 * Supplies the converter factory. get() fetches Gson from its provider and wraps it through
 * ApiModule.gsonConverterFactory. Because that binding is unscoped, each call yields a new
 * converter factory.
 */
package com.belravik.v2.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiModule_GsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final Provider<Gson> gsonProvider;

  public ApiModule_GsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return gsonConverterFactory(gsonProvider.get());
  }

  public static ApiModule_GsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new ApiModule_GsonConverterFactoryFactory(gsonProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException. GsonConverterFactory.create
   * itself also rejects a null Gson.
   */
  public static Converter.Factory gsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(ApiModule.gsonConverterFactory(gson));
  }
}
