/*
 * Singleton packet handler that fixes the base handler to EEG: it passes the Brainlink EEG packet
 * type and the EEG output data type to the superclass.
 */
package com.belravik.v2.device;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.device.brainlink.BrainlinkDataPacket;
import com.belravik.v2.device.brainlink.BrainlinkDataPacketHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EegDataPacketHandler extends BrainlinkDataPacketHandler {

    @Inject
    public EegDataPacketHandler(SchedulersProvider schedulers) {
        super(schedulers, BrainlinkDataPacket.Type.EEG, InputFileFormat.DataType.EEG);
    }
}
