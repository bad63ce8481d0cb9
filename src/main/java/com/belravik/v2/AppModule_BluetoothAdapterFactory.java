/*
 * Dagger factory that calls the module's bluetoothAdapter instance method on each get(). The
 * IllegalStateException for missing Bluetooth passes through, and a null result would fail
 * checkNotNullFromProvides with a NullPointerException.
 */
package com.belravik.v2;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_BluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final AppModule module;

  public AppModule_BluetoothAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    return bluetoothAdapter(module);
  }

  public static AppModule_BluetoothAdapterFactory create(AppModule module) {
    return new AppModule_BluetoothAdapterFactory(module);
  }

  public static BluetoothAdapter bluetoothAdapter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bluetoothAdapter());
  }
}
