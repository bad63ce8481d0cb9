/*
 * Binds the abstract device types to their Brainlink implementations as singletons. It also adds
 * the EEG and quality packet handlers to a set of BrainlinkDataPacketHandler, so anything
 * injecting that set receives both.
 */
package com.belravik.v2.device;

import com.belravik.v2.device.brainlink.BrainlinkDataPacketHandler;
import com.belravik.v2.device.brainlink.BrainlinkDeviceManager;
import com.belravik.v2.device.brainlink.CustomBrainlinkDeviceConnection;

import dagger.Binds;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

@dagger.Module
public abstract class DeviceModule {

    @Binds
    @Singleton
    public abstract DeviceManager deviceManager(BrainlinkDeviceManager brainlinkDeviceManager);

    @Binds
    @Singleton
    public abstract DeviceConnection customDeviceConnection(CustomBrainlinkDeviceConnection customDeviceConnection);

    @Binds
    @IntoSet
    @Singleton
    public abstract BrainlinkDataPacketHandler eegDataPacketHandler(EegDataPacketHandler eegDataPacketHandler);

    @Binds
    @IntoSet
    @Singleton
    public abstract BrainlinkDataPacketHandler qualityDataPacketHandler(QualityDataPacketHandler qualityDataPacketHandler);
}
