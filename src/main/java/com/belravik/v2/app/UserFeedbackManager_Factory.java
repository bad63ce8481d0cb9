/*
 * Dagger factory for UserFeedbackManager. get takes a Context from the stored provider and passes
 * it to newInstance, which calls the constructor, so each get returns a new object.
 */
package com.belravik.v2.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackManager_Factory implements Factory<UserFeedbackManager> {
  private final Provider<Context> contextProvider;

  public UserFeedbackManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserFeedbackManager get() {
    return newInstance(contextProvider.get());
  }

  public static UserFeedbackManager_Factory create(Provider<Context> contextProvider) {
    return new UserFeedbackManager_Factory(contextProvider);
  }

  public static UserFeedbackManager newInstance(Context context) {
    return new UserFeedbackManager(context);
  }
}
