/*
 * Dagger factory for AppPermissionManager: create returns one shared factory built lazily through
 * the holder class, while get and newInstance construct a new manager on each call.
 */
package com.belravik.v2.app;

import dagger.internal.Factory;

public final class AppPermissionManager_Factory implements Factory<AppPermissionManager> {
  @Override
  public AppPermissionManager get() {
    return newInstance();
  }

  public static AppPermissionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppPermissionManager newInstance() {
    return new AppPermissionManager();
  }

  private static final class InstanceHolder {
    private static final AppPermissionManager_Factory INSTANCE = new AppPermissionManager_Factory();
  }
}
