/*
 * Builds BluetoothUtils from a Context provider. get() does not cache: each call reads the
 * provider and constructs a new instance, and that construction also resets the stored mute flag.
 */
package com.belravik.v2.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothUtils_Factory implements Factory<BluetoothUtils> {
  private final Provider<Context> contextProvider;

  public BluetoothUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothUtils get() {
    return newInstance(contextProvider.get());
  }

  public static BluetoothUtils_Factory create(Provider<Context> contextProvider) {
    return new BluetoothUtils_Factory(contextProvider);
  }

  public static BluetoothUtils newInstance(Context context) {
    return new BluetoothUtils(context);
  }
}
