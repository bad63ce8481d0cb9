/*
 * Builds TorchUtils for the injector. get() resolves the UserFeedbackManager provider and passes
 * the result to newInstance. Every get() constructs a new TorchUtils, since this factory keeps
 * nothing between calls. The static create and newInstance let callers build either the factory or
 * the object directly.
 */
package com.belravik.v2.utils;

import com.belravik.v2.app.UserFeedbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TorchUtils_Factory implements Factory<TorchUtils> {
  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  public TorchUtils_Factory(Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
  }

  @Override
  public TorchUtils get() {
    return newInstance(userFeedbackManagerProvider.get());
  }

  public static TorchUtils_Factory create(Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    return new TorchUtils_Factory(userFeedbackManagerProvider);
  }

  public static TorchUtils newInstance(UserFeedbackManager userFeedbackManager) {
    return new TorchUtils(userFeedbackManager);
  }
}
