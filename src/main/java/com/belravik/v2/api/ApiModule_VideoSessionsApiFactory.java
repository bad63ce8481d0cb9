/*
 * Supplies VideoSessionsApi. get() fetches the ApiClient from its provider and calls
 * ApiModule.videoSessionsApi with it. Nothing is cached, and a null result is refused.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.VideoSessionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_VideoSessionsApiFactory implements Factory<VideoSessionsApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_VideoSessionsApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public VideoSessionsApi get() {
    return videoSessionsApi(apiClientProvider.get());
  }

  public static ApiModule_VideoSessionsApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_VideoSessionsApiFactory(apiClientProvider);
  }

  /**
   * Static form for a caller holding an ApiClient. A null service from the module throws
   * NullPointerException.
   */
  public static VideoSessionsApi videoSessionsApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.videoSessionsApi(apiClient));
  }
}
