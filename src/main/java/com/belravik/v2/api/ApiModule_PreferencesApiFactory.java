/*
 * Supplies PreferencesApi. get() takes an ApiClient from the provider and calls
 * ApiModule.preferencesApi with it. The result is null-checked and not kept.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.PreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_PreferencesApiFactory implements Factory<PreferencesApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_PreferencesApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PreferencesApi get() {
    return preferencesApi(apiClientProvider.get());
  }

  public static ApiModule_PreferencesApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_PreferencesApiFactory(apiClientProvider);
  }

  /**
   * Usable without a provider when the caller already has the ApiClient. A null service throws
   * NullPointerException.
   */
  public static PreferencesApi preferencesApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.preferencesApi(apiClient));
  }
}
