/*
 * Builds VideoManager instances for dependency injection: each get call takes a value from the
 * Context, SeizureDetectionManager, SettingsManager and VideoRecorder providers and hands them, in
 * constructor order, to newInstance.
 */
package com.belravik.v2.video;

import android.content.Context;

import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoManager_Factory implements Factory<VideoManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SeizureDetectionManager> seizureDetectionManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  public VideoManager_Factory(Provider<Context> contextProvider,
      Provider<SeizureDetectionManager> seizureDetectionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<VideoRecorder> videoRecorderProvider) {
    this.contextProvider = contextProvider;
    this.seizureDetectionManagerProvider = seizureDetectionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.videoRecorderProvider = videoRecorderProvider;
  }

  @Override
  public VideoManager get() {
    // The providers are read only here, once per request; creating the factory reads none of them.
    return newInstance(contextProvider.get(), seizureDetectionManagerProvider.get(), settingsManagerProvider.get(), videoRecorderProvider.get());
  }

  public static VideoManager_Factory create(Provider<Context> contextProvider,
      Provider<SeizureDetectionManager> seizureDetectionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<VideoRecorder> videoRecorderProvider) {
    // create only forwards the same four providers to the constructor.
    return new VideoManager_Factory(contextProvider, seizureDetectionManagerProvider, settingsManagerProvider, videoRecorderProvider);
  }

  /**
   * newInstance bypasses the providers and calls the public constructor with ready values, for
   * callers that already hold the dependencies.
   */
  public static VideoManager newInstance(Context context,
      SeizureDetectionManager seizureDetectionManager, SettingsManager settingsManager,
      VideoRecorder videoRecorder) {
    return new VideoManager(context, seizureDetectionManager, settingsManager, videoRecorder);
  }
}
