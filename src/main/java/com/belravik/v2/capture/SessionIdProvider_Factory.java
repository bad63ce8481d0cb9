/*
 * Supplies SessionIdProvider objects. The factory itself is one shared instance, while each get or
 * newInstance call builds a new provider.
 */
package com.belravik.v2.capture;

import dagger.internal.Factory;

public final class SessionIdProvider_Factory implements Factory<SessionIdProvider> {
  @Override
  public SessionIdProvider get() {
    return newInstance();
  }

  public static SessionIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionIdProvider newInstance() {
    return new SessionIdProvider();
  }

  /**
   * The holder class delays creating the factory until create first runs, and JVM class
   * initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final SessionIdProvider_Factory INSTANCE = new SessionIdProvider_Factory();
  }
}
