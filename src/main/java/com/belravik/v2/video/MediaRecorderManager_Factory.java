/*
 * Supplies MediaRecorderManager to Dagger: get() resolves both providers on each call, Context
 * first and then UserFeedbackManager, and passes them to newInstance, so each call builds a
 * separate manager with its own recorder state.
 */
package com.belravik.v2.video;

import android.content.Context;

import com.belravik.v2.app.UserFeedbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRecorderManager_Factory implements Factory<MediaRecorderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  public MediaRecorderManager_Factory(Provider<Context> contextProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
  }

  @Override
  public MediaRecorderManager get() {
    return newInstance(contextProvider.get(), userFeedbackManagerProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is looked up until get() is called.
   */
  public static MediaRecorderManager_Factory create(Provider<Context> contextProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    return new MediaRecorderManager_Factory(contextProvider, userFeedbackManagerProvider);
  }

  /**
   * Builds a manager straight from given dependencies, without going through any provider.
   */
  public static MediaRecorderManager newInstance(Context context,
      UserFeedbackManager userFeedbackManager) {
    return new MediaRecorderManager(context, userFeedbackManager);
  }
}
