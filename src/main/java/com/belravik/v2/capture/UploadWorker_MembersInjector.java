/*
 * Assigns UploadWorker's five @Inject fields from javax.inject Providers. create and the
 * constructor only store the providers. injectMembers then calls get on each provider and passes
 * the result to the matching static inject method, in the order the fields are declared. The
 * static methods write UploadWorker's package-private fields directly, which is why this class
 * shares its package.
 */
package com.belravik.v2.capture;

import com.belravik.api.client.android.api.DataSessionsApi;
import com.belravik.api.client.android.api.VideoSessionsApi;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.api.UploadApi;
import com.belravik.v2.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {

  /**
   * One provider per injected field. Whether get returns a shared object or a new one is decided
   * by the provider, not here.
   */
  private final Provider<DataSessionsApi> dataSessionsApiProvider;
  private final Provider<VideoSessionsApi> videoSessionsApiProvider;
  private final Provider<UploadApi> uploadApiProvider;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<SettingsManager> settingsManagerProvider;

  public UploadWorker_MembersInjector(Provider<DataSessionsApi> dataSessionsApiProvider,
      Provider<VideoSessionsApi> videoSessionsApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SettingsManager> settingsManagerProvider) {

    this.dataSessionsApiProvider = dataSessionsApiProvider;
    this.videoSessionsApiProvider = videoSessionsApiProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<UploadWorker> create(Provider<DataSessionsApi> dataSessionsApiProvider,
      Provider<VideoSessionsApi> videoSessionsApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SettingsManager> settingsManagerProvider) {

    return new UploadWorker_MembersInjector(dataSessionsApiProvider,
        videoSessionsApiProvider,
        uploadApiProvider,
        schedulersProvider,
        settingsManagerProvider);
  }

  @Override
  public void injectMembers(UploadWorker instance) {
    injectDataSessionsApi(instance, dataSessionsApiProvider.get());
    injectVideoSessionsApi(instance, videoSessionsApiProvider.get());
    injectUploadApi(instance, uploadApiProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Each static method sets just one field and does not use the providers held by an instance.
   */
  public static void injectDataSessionsApi(UploadWorker instance, DataSessionsApi dataSessionsApi) {
    instance.dataSessionsApi = dataSessionsApi;
  }

  public static void injectVideoSessionsApi(UploadWorker instance, VideoSessionsApi videoSessionsApi) {
    instance.videoSessionsApi = videoSessionsApi;
  }

  public static void injectUploadApi(UploadWorker instance, UploadApi uploadApi) {
    instance.uploadApi = uploadApi;
  }

  public static void injectSchedulersProvider(UploadWorker instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectSettingsManager(UploadWorker instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
