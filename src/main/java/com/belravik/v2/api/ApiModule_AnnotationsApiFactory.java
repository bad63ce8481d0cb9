/*
 * Supplies AnnotationsApi by taking an ApiClient from the provider and passing it to
 * ApiModule.annotationsApi. No result is cached here: each get() repeats both steps.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.AnnotationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_AnnotationsApiFactory implements Factory<AnnotationsApi> {
  private final Provider<ApiClient> apiClientProvider;

  public ApiModule_AnnotationsApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AnnotationsApi get() {
    return annotationsApi(apiClientProvider.get());
  }

  public static ApiModule_AnnotationsApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new ApiModule_AnnotationsApiFactory(apiClientProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a caller never receives a
   * null service.
   */
  public static AnnotationsApi annotationsApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.annotationsApi(apiClient));
  }
}
