/*
 * Factory for SoundUtils, which has no dependencies. create always returns one shared factory,
 * held in a holder class that loads lazily, while get and newInstance build a new SoundUtils on
 * every call.
 */
package com.belravik.v2.utils;

import dagger.internal.Factory;

public final class SoundUtils_Factory implements Factory<SoundUtils> {
  @Override
  public SoundUtils get() {
    return newInstance();
  }

  public static SoundUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoundUtils newInstance() {
    return new SoundUtils();
  }

  private static final class InstanceHolder {
    private static final SoundUtils_Factory INSTANCE = new SoundUtils_Factory();
  }
}
