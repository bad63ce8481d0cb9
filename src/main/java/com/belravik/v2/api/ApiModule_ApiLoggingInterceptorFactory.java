/*
 * Supplies the shared logging interceptor. It has no inputs, so a single factory object serves
 * every request for it, while get() still builds a new interceptor each time it is called.
 */
package com.belravik.v2.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApiModule_ApiLoggingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return apiLoggingInterceptor();
  }

  public static ApiModule_ApiLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor apiLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApiModule.apiLoggingInterceptor());
  }

  /**
   * The holder class is initialised only on the first create(). The JVM's class-initialisation
   * locking makes that single creation thread-safe without explicit synchronisation.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ApiLoggingInterceptorFactory INSTANCE = new ApiModule_ApiLoggingInterceptorFactory();
  }
}
