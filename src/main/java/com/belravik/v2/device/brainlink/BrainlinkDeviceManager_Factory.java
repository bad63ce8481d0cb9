/*
 * Dagger factory that builds BrainlinkDeviceManager from providers of the context, the
 * paired-device cache and the analytics service, either through get or through the static
 * newInstance.
 */
package com.belravik.v2.device.brainlink;

import android.content.Context;

import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.Device;
import com.belravik.v2.utils.ObjectCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrainlinkDeviceManager_Factory implements Factory<BrainlinkDeviceManager> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the paired-device repository that the manager's constructor receives under the
   * "paired_device" name.
   */
  private final Provider<ObjectCache<Device>> diskCacheProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BrainlinkDeviceManager_Factory(
      Provider<Context> contextProvider,
      Provider<ObjectCache<Device>> diskCacheProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BrainlinkDeviceManager get() {
    // Resolves every provider at call time and builds a new manager on each call; this factory
    // keeps no instance itself.
    return newInstance(contextProvider.get(), diskCacheProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them yet.
   */
  public static BrainlinkDeviceManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ObjectCache<Device>> diskCacheProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BrainlinkDeviceManager_Factory(contextProvider, diskCacheProvider, analyticsServiceProvider);
  }

  /**
   * Builds a manager directly from resolved values, bypassing the providers.
   */
  public static BrainlinkDeviceManager newInstance(Context context,
      ObjectCache<Device> diskCache, AnalyticsService analyticsService) {
    return new BrainlinkDeviceManager(context, diskCache, analyticsService);
  }
}
