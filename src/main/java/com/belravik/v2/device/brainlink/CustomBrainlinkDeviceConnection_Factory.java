/*
 * Dagger factory that builds CustomBrainlinkDeviceConnection from providers of the Bluetooth
 * adapter, the handler set, the schedulers and the analytics service, either through get or
 * through the static newInstance.
 */
package com.belravik.v2.device.brainlink;

import android.bluetooth.BluetoothAdapter;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class CustomBrainlinkDeviceConnection_Factory implements Factory<CustomBrainlinkDeviceConnection> {
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * Supplies the whole set of packet handlers that the connection starts on each connect.
   */
  private final Provider<Set<BrainlinkDataPacketHandler>> handlersProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CustomBrainlinkDeviceConnection_Factory(
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Set<BrainlinkDataPacketHandler>> handlersProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.handlersProvider = handlersProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CustomBrainlinkDeviceConnection get() {
    // Resolves all four providers on each call and builds a new connection every time; any
    // single-instance reuse is not done here.
    return newInstance(bluetoothAdapterProvider.get(), handlersProvider.get(), schedulersProvider.get(), analyticsServiceProvider.get());
  }

  public static CustomBrainlinkDeviceConnection_Factory create(
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Set<BrainlinkDataPacketHandler>> handlersProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Static entry point that wraps the providers without resolving any of them.
    return new CustomBrainlinkDeviceConnection_Factory(bluetoothAdapterProvider, handlersProvider, schedulersProvider, analyticsServiceProvider);
  }

  public static CustomBrainlinkDeviceConnection newInstance(BluetoothAdapter bluetoothAdapter,
      Set<BrainlinkDataPacketHandler> handlers, SchedulersProvider schedulersProvider,
      AnalyticsService analyticsService) {
    // Builds the connection straight from resolved values; the constructor opens its driver
    // connection and subscribes to its closed and status events immediately.
    return new CustomBrainlinkDeviceConnection(bluetoothAdapter, handlers, schedulersProvider, analyticsService);
  }
}
