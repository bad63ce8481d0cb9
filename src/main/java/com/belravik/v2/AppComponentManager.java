/*
 * Passes device connection state on to every bound RequiresConnectedDevice. On CONNECTED each one
 * gets onConnected with the current device, and on DISCONNECTED each one gets onDisconnected. The
 * subscription is made in the constructor, so watching starts as soon as the graph creates this
 * singleton, for example when CoreApp is injected, and it is never disposed.
 */
package com.belravik.v2;

import com.belravik.v2.device.DeviceConnection;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AppComponentManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppComponentManager.class);

    @Inject
    public AppComponentManager(DeviceConnection deviceConnection,
                        Set<RequiresConnectedDevice> deviceDependentComponents) {

        LOGGER.debug("App component manager starting, watching device status...");
        deviceConnection.getDeviceStatus().subscribe(deviceStatus -> {
            // Statuses other than CONNECTED and DISCONNECTED match no case and are ignored.
            switch (deviceStatus) {
                case CONNECTED:
                    LOGGER.debug("Device connected, starting all device dependent components");
                    for (RequiresConnectedDevice component : deviceDependentComponents) {
                        try {
                            LOGGER.debug("Starting component {}", component.getClass().getSimpleName());
                            // The device is read again for each component rather than once per
                            // event.
                            component.onConnected(deviceConnection.getDevice());
                        } catch (Exception e) {
                            LOGGER.error("Error calling onConnected() on component {}",
                                    component.getClass().getSimpleName(), e);
                        }
                    }
                    break;
                case DISCONNECTED:
                    LOGGER.debug("Device disconnected, stopping all device dependent components");
                    for (RequiresConnectedDevice component : deviceDependentComponents) {
                        try {
                            LOGGER.debug("Stopping component {}", component.getClass().getSimpleName());
                            component.onDisconnected();
                        } catch (Exception e) {
                            LOGGER.error("Error calling onDisconnected() on component {}",
                                    component.getClass().getSimpleName(), e);
                        }
                    }
                    break;
            }
        });
    }
}
