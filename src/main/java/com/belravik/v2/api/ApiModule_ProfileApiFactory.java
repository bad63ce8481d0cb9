/*
 * Supplies ProfileApi by fetching an ApiClient from the provider and passing it to
 * ApiModule.profileApi. This factory keeps no instance between calls.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_ProfileApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ProfileApi get() {
    return profileApi(apiClientProvider.get());
  }

  public static ApiModule_ProfileApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_ProfileApiFactory(apiClientProvider);
  }

  /**
   * Direct form of get() for a known ApiClient. It rejects a null result with
   * NullPointerException.
   */
  public static ProfileApi profileApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.profileApi(apiClient));
  }
}
