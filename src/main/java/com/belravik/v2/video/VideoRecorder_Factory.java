/*
 * Builds VideoRecorder instances from four providers, for the dependency injection framework.
 * create only stores the providers and resolves none of them. Each get call asks every provider
 * for a value, in constructor order, and passes the values to newInstance.
 */
package com.belravik.v2.video;

import android.content.Context;

import com.belravik.v2.app.UserFeedbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class VideoRecorder_Factory implements Factory<VideoRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRecorderManager> mediaRecoderManagerProvider;

  private final Provider<SeizureVideoProcessor> seizureVideoProcessorProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  public VideoRecorder_Factory(
      Provider<Context> contextProvider,
      Provider<MediaRecorderManager> mediaRecoderManagerProvider,
      Provider<SeizureVideoProcessor> seizureVideoProcessorProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.mediaRecoderManagerProvider = mediaRecoderManagerProvider;
    this.seizureVideoProcessorProvider = seizureVideoProcessorProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
  }

  @Override
  public VideoRecorder get() {
    // Nothing is cached here, so every call builds a new VideoRecorder. Whether one shared
    // instance is used depends on whoever holds this factory.
    return newInstance(
        contextProvider.get(),
        mediaRecoderManagerProvider.get(),
        seizureVideoProcessorProvider.get(),
        userFeedbackManagerProvider.get());
  }

  public static VideoRecorder_Factory create(
      Provider<Context> contextProvider,
      Provider<MediaRecorderManager> mediaRecoderManagerProvider,
      Provider<SeizureVideoProcessor> seizureVideoProcessorProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    return new VideoRecorder_Factory(contextProvider, mediaRecoderManagerProvider, seizureVideoProcessorProvider, userFeedbackManagerProvider);
  }

  /**
   * Lets callers that already hold the four values build a recorder without providers. The
   * arguments go to the constructor in the same order.
   */
  public static VideoRecorder newInstance(
      Context context,
      MediaRecorderManager mediaRecoderManager,
      SeizureVideoProcessor seizureVideoProcessor,
      UserFeedbackManager userFeedbackManager) {
    return new VideoRecorder(context, mediaRecoderManager, seizureVideoProcessor, userFeedbackManager);
  }
}
