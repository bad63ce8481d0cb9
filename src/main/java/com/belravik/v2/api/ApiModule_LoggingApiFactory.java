/*
 * Supplies LoggingApi by fetching the ApiClient from its provider and passing it to
 * ApiModule.loggingApi. No service is kept here, so each get() repeats the work.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.LoggingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_LoggingApiFactory implements Factory<LoggingApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_LoggingApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LoggingApi get() {
    return loggingApi(apiClientProvider.get());
  }

  public static ApiModule_LoggingApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_LoggingApiFactory(apiClientProvider);
  }

  /**
   * Direct entry that skips the provider. It throws NullPointerException if the module returns
   * null.
   */
  public static LoggingApi loggingApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.loggingApi(apiClient));
  }
}
