/*
 * Supplies DownloadModelApi. get() fetches the ApiClient from its provider, calls
 * ApiModule.downloadModelApi with it, and refuses a null service.
 */
package com.belravik.v2.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_DownloadModelApiFactory implements Factory<DownloadModelApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_DownloadModelApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DownloadModelApi get() {
    return downloadModelApi(apiClientProvider.get());
  }

  public static ApiModule_DownloadModelApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_DownloadModelApiFactory(apiClientProvider);
  }

  /**
   * Same null check as get(), but for callers that pass in their own ApiClient rather than a
   * provider.
   */
  public static DownloadModelApi downloadModelApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.downloadModelApi(apiClient));
  }
}
