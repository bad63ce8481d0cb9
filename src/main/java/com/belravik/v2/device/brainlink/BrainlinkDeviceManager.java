/*
 * Specialises Bluetooth discovery for Brainlink headsets: a scanned device is kept only if it has
 * an address and a non-blank name and either its address starts with a fixed vendor prefix or its
 * name contains "BrainLink". Each accepted device is recorded as a single-channel BRAINLINK_LITE
 * device sampled at 512.
 */
package com.belravik.v2.device.brainlink;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.bluetooth.BluetoothDeviceManager;
import com.belravik.v2.utils.ObjectCache;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class BrainlinkDeviceManager extends BluetoothDeviceManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(BrainlinkDeviceManager.class);

    /**
     * Matched as a literal string prefix, so it must use the uppercase, colon-separated form that
     * Android returns from getAddress.
     */
    private static final String BRAINLINK_MAC_VENDOR_ID = "0D:00:18";
    private static final String BRAINLINK_NAME = "BrainLink";


    @Inject
    public BrainlinkDeviceManager(final Context context,
                                  @Named("paired_device") final ObjectCache<Device> pairedDeviceRepository,
                                  final AnalyticsService analyticsService) {
        super(context, pairedDeviceRepository, analyticsService);
    }

    @Override
    protected boolean isValidBluetoothDevice(final BluetoothDevice device) {
        if (device.getAddress() == null) {
            LOGGER.debug("Device without address.... ignoring");

            return false;
        }

        // A blank name rejects the device even when its address carries the vendor prefix.
        if (StringUtils.isBlank(device.getName())) {
            return false;
        }

        // Either test alone is enough; the name test is a case-sensitive substring match, so
        // "BrainLink_Lite" passes and "brainlink" does not.
        boolean isValid = device.getAddress().startsWith(BRAINLINK_MAC_VENDOR_ID) || device.getName().contains(BRAINLINK_NAME);

        if (isValid) {
            LOGGER.debug("Device {} {} accepted", device.getName(), device.getAddress());
        } else {
            LOGGER.debug("Device {} {} ignored", device.getName(), device.getAddress());
        }

        return isValid;
    }

    @Override
    protected InputFileFormat.DeviceType getDeviceType() {
        return InputFileFormat.DeviceType.BRAINLINK_LITE;
    }

    /**
     * These three values are copied into every Device built during discovery.
     */
    @Override
    protected int getChannels() {
        return 1;
    }

    @Override
    protected int getSampleFrequency() {
        return 512;
    }

}
