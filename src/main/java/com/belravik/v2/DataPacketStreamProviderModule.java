/*
 * Dagger module that adds the device connection, the scoring manager and the seizure detection
 * manager to one multibound Set of DataPacketStreamProvider. Any class that injects that Set
 * receives all three as stream sources.
 */
package com.belravik.v2;

import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.scoring.ScoringManager;

import dagger.Binds;
import dagger.multibindings.IntoSet;

@dagger.Module
public abstract class DataPacketStreamProviderModule {
    @Binds
    @IntoSet
    public abstract DataPacketStreamProvider registerDeviceConnection(DeviceConnection deviceConnection);

    @Binds
    @IntoSet
    public abstract DataPacketStreamProvider registerScoringManager(ScoringManager scoringManager);

    @Binds
    @IntoSet
    public abstract DataPacketStreamProvider registerSeizureDetectionManager(SeizureDetectionManager seizureDetectionManager);



}
