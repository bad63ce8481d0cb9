/*
 * Supplies the upload OkHttpClient by drawing the logging interceptor and passing it to
 * ApiModule.s3ClientOkHttpClient. That method adds it as a network interceptor, with longer
 * connect and write timeouts than the API client. No auth interceptor takes part.
 */
package com.belravik.v2.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_S3ClientOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Must yield the interceptor keyed API_LOGGING_INTERCEPTOR. It is the only input, so this client
   * carries no auth step.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  public ApiModule_S3ClientOkHttpClientFactory(Provider<Interceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return s3ClientOkHttpClient(loggingInterceptorProvider.get());
  }

  public static ApiModule_S3ClientOkHttpClientFactory create(
      Provider<Interceptor> loggingInterceptorProvider) {
    return new ApiModule_S3ClientOkHttpClientFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient s3ClientOkHttpClient(Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.s3ClientOkHttpClient(loggingInterceptor));
  }
}
