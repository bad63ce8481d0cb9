/*
 * Supplies UploadClient by drawing an OkHttpClient and a Gson from two providers and passing them
 * to ApiModule.s3Client. That method, unlike the API client's, takes no base URL. The factory
 * stores nothing, so each get() builds a new client.
 */
package com.belravik.v2.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_S3ClientFactory implements Factory<UploadClient> {
  /**
   * Must yield the OkHttpClient keyed S3_OK_HTTP_CLIENT, with its 120-second write timeout. The
   * bare type here cannot tell the two clients apart.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_S3ClientFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UploadClient get() {
    return s3Client(httpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_S3ClientFactory create(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_S3ClientFactory(httpClientProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static UploadClient s3Client(OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(ApiModule.s3Client(httpClient, gson));
  }
}
