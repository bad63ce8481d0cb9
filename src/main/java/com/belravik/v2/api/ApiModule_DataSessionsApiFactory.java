/*
 * Supplies DataSessionsApi. get() fetches an ApiClient from its provider and gives it to
 * ApiModule.dataSessionsApi. Nothing is stored between calls.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.DataSessionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_DataSessionsApiFactory implements Factory<DataSessionsApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_DataSessionsApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DataSessionsApi get() {
    return dataSessionsApi(apiClientProvider.get());
  }

  public static ApiModule_DataSessionsApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_DataSessionsApiFactory(apiClientProvider);
  }

  /**
   * Static path for callers that already hold an ApiClient. A null from the module method throws
   * NullPointerException instead of being returned.
   */
  public static DataSessionsApi dataSessionsApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.dataSessionsApi(apiClient));
  }
}
