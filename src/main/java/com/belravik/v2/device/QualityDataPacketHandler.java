/*
 * Singleton packet handler that fixes the base handler to signal quality: it passes the Brainlink
 * QUALITY packet type and the QUALITY output data type to the superclass.
 */
package com.belravik.v2.device;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.device.brainlink.BrainlinkDataPacket;
import com.belravik.v2.device.brainlink.BrainlinkDataPacketHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QualityDataPacketHandler extends BrainlinkDataPacketHandler {

    @Inject
    public QualityDataPacketHandler(SchedulersProvider schedulers) {
        super(schedulers, BrainlinkDataPacket.Type.QUALITY, InputFileFormat.DataType.QUALITY);
    }
}
