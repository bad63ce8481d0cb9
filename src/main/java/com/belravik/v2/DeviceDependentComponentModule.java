/*
 * Dagger module that binds eight managers into one multibound Set of RequiresConnectedDevice.
 * Whoever injects that Set can call onConnected and onDisconnected on every member when the device
 * state changes. To add another device-dependent component, add one more @Binds @IntoSet method
 * here; its class must implement RequiresConnectedDevice or the module will not compile.
 */
package com.belravik.v2;

import com.belravik.v2.capture.DataPacketCaptureManager;
import com.belravik.v2.capture.SessionIdProvider;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.quality.DataQualityManager;
import com.belravik.v2.scoring.ScoringEngine;
import com.belravik.v2.scoring.ScoringManager;
import com.belravik.v2.ui.detection.SeizureNotificationsManager;
import com.belravik.v2.video.VideoManager;

import dagger.Binds;
import dagger.multibindings.IntoSet;

@dagger.Module
public abstract class DeviceDependentComponentModule {
    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerSeizureNotificationsManager(SeizureNotificationsManager seizureNotificationsManager);

    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerDataQualityManager(DataQualityManager dataQualityManager);


    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerVideoManager(VideoManager videoManager);

    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerDataPacketCaptureManager(DataPacketCaptureManager dataPacketCaptureManager);


    /**
     * SeizureDetectionManager and ScoringManager are also bound into the DataPacketStreamProvider
     * set by DataPacketStreamProviderModule.
     */
    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerSeizureDetectionManager(SeizureDetectionManager seizureDetectionManager);


    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerSessionIdProvider(SessionIdProvider sessionIdProvider);


    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerScoringEngine(ScoringEngine scoringEngine);

    @Binds
    @IntoSet
    abstract RequiresConnectedDevice registerScoringManager(ScoringManager scoringManager);

}
