/*
 * Supplies ReportsApi. get() fetches an ApiClient from its provider and passes it to
 * ApiModule.reportsApi, with no caching here.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.ReportsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ReportsApiFactory implements Factory<ReportsApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_ReportsApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ReportsApi get() {
    return reportsApi(apiClientProvider.get());
  }

  public static ApiModule_ReportsApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_ReportsApiFactory(apiClientProvider);
  }

  /**
   * Null-checks the module's result, throwing NullPointerException rather than handing back null.
   */
  public static ReportsApi reportsApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.reportsApi(apiClient));
  }
}
