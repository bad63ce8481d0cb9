/*
 * Supplies AwarenessViewModel instances. create returns one shared factory held by a lazily loaded
 * holder class, and get builds a new model on every call because the model takes no dependencies.
 */
package com.belravik.v2.ui.awareness;

import dagger.internal.Factory;

public final class AwarenessViewModel_Factory implements Factory<AwarenessViewModel> {
  @Override
  public AwarenessViewModel get() {
    return newInstance();
  }

  public static AwarenessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AwarenessViewModel newInstance() {
    return new AwarenessViewModel();
  }

  private static final class InstanceHolder {
    private static final AwarenessViewModel_Factory INSTANCE = new AwarenessViewModel_Factory();
  }
}
