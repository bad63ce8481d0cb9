/*
 * Sets the three @Inject fields of UploadVideoWorker from Dagger providers: injectMembers resolves
 * each provider once per call and assigns the result through the static inject methods, in the
 * order video sessions API, upload API, settings manager.
 */
package com.belravik.v2.video.work;

import com.belravik.api.client.android.api.VideoSessionsApi;
import com.belravik.v2.api.UploadApi;
import com.belravik.v2.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoWorker_MembersInjector implements MembersInjector<UploadVideoWorker> {

  private final Provider<VideoSessionsApi> videoApiProvider;
  private final Provider<UploadApi> uploadApiProvider;
  private final Provider<SettingsManager> settingsManagerProvider;

  public UploadVideoWorker_MembersInjector(Provider<VideoSessionsApi> videoApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<SettingsManager> settingsManagerProvider) {

    this.videoApiProvider = videoApiProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Stores providers only; they are resolved each time injectMembers runs, so each worker gets
   * what the providers yield at that moment.
   */
  public static MembersInjector<UploadVideoWorker> create(Provider<VideoSessionsApi> videoApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<SettingsManager> settingsManagerProvider) {

    return new UploadVideoWorker_MembersInjector(videoApiProvider,
        uploadApiProvider,
        settingsManagerProvider);
  }

  @Override
  public void injectMembers(UploadVideoWorker instance) {
    injectVideoApi(instance, videoApiProvider.get());
    injectUploadApi(instance, uploadApiProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which the language allows only from the worker's
   * own package.
   */
  public static void injectVideoApi(UploadVideoWorker instance, VideoSessionsApi videoApi) {
    instance.videoApi = videoApi;
  }

  public static void injectUploadApi(UploadVideoWorker instance, UploadApi uploadApi) {
    instance.uploadApi = uploadApi;
  }

  public static void injectSettingsManager(UploadVideoWorker instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
