/*
 * Supplies ApiClient by drawing an OkHttpClient and a Gson from two providers and passing them to
 * ApiModule.apiClient. That method also reads the base URL, so the URL is fixed at the moment
 * get() runs. The factory keeps no instance, and each get() builds anew.
 */
package com.belravik.v2.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ApiClientFactory implements Factory<ApiClient> {
  /**
   * Must yield the OkHttpClient keyed API_OK_HTTP_CLIENT. The type alone carries no qualifier, so
   * the right client depends on which provider is passed to create().
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ApiClientFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiClient get() {
    // Gets the HTTP client before Gson, so a failure in either provider stops the build before the
    // module method runs.
    return apiClient(httpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ApiClientFactory create(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ApiClientFactory(httpClientProvider, gsonProvider);
  }

  /**
   * Builds the client against ApiModule.baseUrl(). A null from the module method throws
   * NullPointerException.
   */
  public static ApiClient apiClient(OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(ApiModule.apiClient(httpClient, gson));
  }
}
