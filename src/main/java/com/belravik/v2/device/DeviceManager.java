/*
 * Tracks the single paired device and persists it so the pairing is kept across restarts. A
 * BehaviorSubject holds the current value and is seeded from the disk cache at construction.
 * Observers therefore get the current device as soon as they subscribe, and getPairedDevice reads
 * the same value. Pairing and unpairing push the new value first and then update the cache.
 * Subclasses supply device discovery and device properties.
 */
package com.belravik.v2.device;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.analytics.Param;
import com.belravik.v2.utils.ObjectCache;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interface for managing devices: available devices discovery, and device pairing.
 */
public abstract class DeviceManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceManager.class);

    /**
     * Always holds a value: it is seeded in the constructor, and NO_DEVICE stands for no pairing.
     */
    private final BehaviorSubject<Device> pairedDevice;

    private final ObjectCache<Device> diskCache;

    private final AnalyticsService analyticsService;

    public DeviceManager(ObjectCache<Device> diskCache,
                         AnalyticsService analyticsService) {
        this.diskCache = diskCache;
        this.analyticsService = analyticsService;
        // Start with the cached paired device (if any)
        Device cachedDevice = diskCache.read();
        // A null read from the cache maps to NO_DEVICE, so hasPairedDevice is false when nothing
        // is cached.
        this.pairedDevice = BehaviorSubject.createDefault(cachedDevice != null ? cachedDevice : Device.NO_DEVICE);
    }

    public Observable<Device> observePairedDevice() {
        return pairedDevice;
    }

    public Device getPairedDevice() {
        return pairedDevice.getValue();
    }

    public void pairDevice(Device device) {
        LOGGER.info("Pairing device {}", device);
        pairedDevice.onNext(device);
        diskCache.store(device);
        // Only pairing sends an analytics event; unpairing does not.
        analyticsService.event(Event.DEVICE_PAIRED, Param.value(device.getId()));
    }

    public void unpairDevice() {
        LOGGER.info("UNPairing current device");
        pairedDevice.onNext(Device.NO_DEVICE);
        diskCache.clear();
    }

    public boolean hasPairedDevice() {
        // Compares by identity against the NO_DEVICE constant.
        return getPairedDevice() != Device.NO_DEVICE;
    }

    /**
     * Returns the discovered devices
     */
    public abstract Observable<List<Device>> observeAvailableDevices();

    protected abstract InputFileFormat.DeviceType getDeviceType();

    protected abstract int getSampleFrequency();

    protected abstract int getChannels();
}
