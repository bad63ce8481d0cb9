/*
 * Dagger helper that fills LogUploadWorker's three package-visible injected fields. injectMembers
 * takes one value from each provider, in the order logging API, upload API, schedulers, and writes
 * it through the matching static setter. The create method only wraps the constructor.
 */
package com.belravik.v2;

import com.belravik.api.client.android.api.LoggingApi;
import com.belravik.v2.api.UploadApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogUploadWorker_MembersInjector implements MembersInjector<LogUploadWorker> {
  private final Provider<LoggingApi> loggingApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LogUploadWorker_MembersInjector(Provider<LoggingApi> loggingApiProvider,
      Provider<UploadApi> uploadApiProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.loggingApiProvider = loggingApiProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LogUploadWorker> create(Provider<LoggingApi> loggingApiProvider,
      Provider<UploadApi> uploadApiProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new LogUploadWorker_MembersInjector(loggingApiProvider, uploadApiProvider, schedulersProvider);
  }

  /**
   * Each provider's get() runs on every call, so a provider that is not scoped gives each worker
   * its own instance.
   */
  @Override
  public void injectMembers(LogUploadWorker instance) {
    injectLoggingApi(instance, loggingApiProvider.get());
    injectUploadApi(instance, uploadApiProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * These static setters let generated component code inject fields one at a time without an
   * injector instance. A null argument is stored as is.
   */
  public static void injectLoggingApi(LogUploadWorker instance, LoggingApi loggingApi) {
    instance.loggingApi = loggingApi;
  }

  public static void injectUploadApi(LogUploadWorker instance, UploadApi uploadApi) {
    instance.uploadApi = uploadApi;
  }

  public static void injectSchedulers(LogUploadWorker instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
