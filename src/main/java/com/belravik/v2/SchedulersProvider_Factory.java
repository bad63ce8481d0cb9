/*
 * Dagger factory for SchedulersProvider, which has no dependencies. create returns one shared
 * factory, built lazily through the holder class. get builds a new SchedulersProvider on every
 * call.
 */
package com.belravik.v2;

import dagger.internal.Factory;

public final class SchedulersProvider_Factory implements Factory<SchedulersProvider> {
  @Override
  public SchedulersProvider get() {
    return newInstance();
  }

  public static SchedulersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulersProvider newInstance() {
    return new SchedulersProvider();
  }

  private static final class InstanceHolder {
    private static final SchedulersProvider_Factory INSTANCE = new SchedulersProvider_Factory();
  }
}
