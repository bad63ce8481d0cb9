/*
 * Supplies the API's OkHttpClient by drawing two interceptors and passing them to
 * ApiModule.apiClientOkHttpClient. That method builds the client with its timeouts and both
 * interceptors. A null result is turned into a NullPointerException.
 */
package com.belravik.v2.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ApiClientOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Both providers have the type Interceptor, so only their order in create() decides which one is
   * which. Swapping them would turn auth into a network interceptor and logging into an
   * application one.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public ApiModule_ApiClientOkHttpClientFactory(Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return apiClientOkHttpClient(loggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static ApiModule_ApiClientOkHttpClientFactory create(
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return new ApiModule_ApiClientOkHttpClientFactory(loggingInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient apiClientOkHttpClient(Interceptor loggingInterceptor,
      Interceptor authorizationInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.apiClientOkHttpClient(loggingInterceptor, authorizationInterceptor));
  }
}
