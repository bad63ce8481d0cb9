/*
 * Holds the connect and disconnect steps shared by device connections and leaves the transport to
 * subclasses. connect and disconnect run under one lock and call the subclass hooks handleConnect
 * and handleDisconnect. They also keep the current device and an initialized flag, and report
 * connect and disconnect events to analytics. isConnected combines that flag with the subclass's
 * live status, so it can only become true after a successful connect. Exceptions from the hooks
 * are caught and logged, not passed to the caller.
 */
package com.belravik.v2.device;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.DataPacketStreamProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.analytics.Param;
import com.belravik.v2.device.brainlink.driver.DeviceNotConnectedException;

import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DeviceConnection implements DataPacketStreamProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConnection.class);

    /**
     * Static, so every DeviceConnection instance in the process shares this one lock, and connect
     * and disconnect calls never overlap, even across instances.
     */
    private static final Object CONNECTION_LOCK = new Object();

    protected Device device = Device.NO_DEVICE;

    /**
     * Set true only after handleConnect succeeds and set false only in disconnect() after
     * handleDisconnect returns; isConnected requires it.
     */
    private boolean connectionInitialized = false;

    private final AnalyticsService analyticsService;

    protected DeviceConnection(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    public abstract Observable<DeviceStatus> getDeviceStatus();

    public abstract DeviceStatus getCurrentDeviceStatus();

    @Override
    public abstract Observable<InputFileFormat.InputDataPacket> getDataPacketStream();

    public abstract void handleConnect() throws Exception;

    public abstract void handleDisconnect() throws Exception;

    /**
     * Connects to the device, if already connected switches to the new device
     */
    public void connect(Device newDevice) {
        synchronized (CONNECTION_LOCK) {
            if (Device.NO_DEVICE == newDevice) {
                LOGGER.debug("Connect called with NO_DEVICE, ignoring...");
                return;
            }

            // When a connection was set up before, the old device is torn down before switching; a
            // failed teardown is logged and the switch goes ahead anyway.
            if (connectionInitialized){
                // Uses equals, not identity, so a request for an equal device that is still live
                // does nothing.
                if (device.equals(newDevice) && isConnected()){
                    LOGGER.info("Ignoring connect request, already connected to device {}", newDevice);
                    return;
                }
                LOGGER.info("Request to connect to new device, disconnecting first from {}", device);
                try {
                    handleDisconnect();
                } catch (Exception e) {
                    LOGGER.error("Could not disconnect cleanly from device {}", device);
                }
            }
            // The device is recorded before handleConnect runs, so it is set even if connecting
            // fails; the connect event is sent only once connected.
            setDevice(newDevice);
            try {
                LOGGER.info("Connecting to device {} ...", newDevice);
                handleConnect();
                analyticsService.event(Event.DEVICE_CONNECTED, Param.value(newDevice.getId()));
                connectionInitialized = true;
                LOGGER.info("Connected to device {}", newDevice);
            }  catch (DeviceNotConnectedException e){
                LOGGER.info("Device is not turned on");
            } catch (Exception e) {
                LOGGER.error("Error connecting to device {}", newDevice, e);
            }
        }
    }

    public void disconnect() {
        synchronized (CONNECTION_LOCK) {
            try {
                LOGGER.info("Disconnecting from device {} ...", device);
                handleDisconnect();
                // Skipped if handleDisconnect throws, so the flag and the disconnect event only
                // change after a clean teardown.
                connectionInitialized = false;
                LOGGER.info("Disconnected from device {}", device);
                analyticsService.event(Event.DEVICE_DISCONNECTED, Param.value(device.getId()));
            } catch (Exception e) {
                LOGGER.error("Error disconnecting from device {}", device, e);
            }
        }
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public boolean isConnected(){
        // The checks short-circuit, so the subclass status is only queried once a real device is
        // recorded and a connect has succeeded.
        return device != null && device != Device.NO_DEVICE &&
                connectionInitialized &&
                getCurrentDeviceStatus().equals(DeviceStatus.CONNECTED);
    }
}
