/*
 * Scans for nearby Bluetooth devices and streams the growing list of matching ones as Device
 * records. Before any scan starts, observeAvailableDevices checks that the radio exists, that it
 * is on, that location permission is granted and that location services are enabled. It then
 * restarts discovery, filters each found device through the subclass's isValidBluetoothDevice, and
 * builds each Device from the subclass's channel count, sample rate and device type. Discovery is
 * cancelled again when the returned stream ends or is disposed.
 */
package com.belravik.v2.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceManager;
import com.belravik.v2.utils.ObjectCache;
import com.github.ivbaranov.rxbluetooth.RxBluetooth;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BluetoothDeviceManager extends DeviceManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(BluetoothDeviceManager.class);
    private final RxBluetooth rxBluetooth;

    public BluetoothDeviceManager(final Context context, final ObjectCache<Device> pairedDeviceRepository,
            final AnalyticsService analyticsService) {
        super(pairedDeviceRepository, analyticsService);
        // RxBluetooth is built from the context here, so every check and scan below uses this one
        // instance.
        this.rxBluetooth = new RxBluetooth(context);
    }

    private boolean isBluetoothEnabled() {
        return rxBluetooth.isBluetoothEnabled();
    }

    private boolean isBluetoothAvailable() {
        return rxBluetooth.isBluetoothAvailable();
    }

    /**
     * The checks throw synchronously before any Observable exists, so callers must catch
     * BluetoothDeviceDiscoveryFailedException around the call itself rather than expect it through
     * onError.
     */
    @Override
    public Observable<List<Device>> observeAvailableDevices() {
        if (!isBluetoothAvailable()) {
            throw new BluetoothDeviceDiscoveryFailedException("Bluetooth is not available on this phone");
        }

        if (!isBluetoothEnabled()) {
            throw new BluetoothDeviceDiscoveryFailedException("Bluetooth is not enabled");
        }

        if (!rxBluetooth.isLocationPermissionGranted()) {
            throw new BluetoothDeviceDiscoveryFailedException("Bluetooth permission not granted");
        }

        if (!rxBluetooth.isLocationServiceEnabled()) {
            throw new BluetoothDeviceDiscoveryFailedException("Location services is not enabled");
        }

        // Created once per call and shared by every emission of the returned stream, so each list
        // holds all valid devices seen so far; a HashSet drops a Device equal to one already
        // added, yet that repeat still yields a fresh list.
        Set<Device> deviceSet = new HashSet<>();

        // An already running scan is stopped first so that startDiscovery begins a new one instead
        // of failing or joining the old one.
        if (rxBluetooth.isDiscovering()) {
            rxBluetooth.cancelDiscovery();
        }

        if (rxBluetooth.startDiscovery()) {
            LOGGER.debug("Starting device discovery...");
            return rxBluetooth.observeDevices()
                    .doOnNext(device -> LOGGER.debug("Discovered device {} {}", device.getName(), device.getAddress()))
                    .filter(this::isValidBluetoothDevice)
                    .map(btDevice -> {
                        // Example: finding valid devices A, then B, then A again emits [A], then
                        // [A, B], then [A, B] if the second A equals the first.
                        deviceSet.add(new Device(btDevice.getAddress(), btDevice.getName(), getChannels(),
                                getSampleFrequency(), getDeviceType()));
                        return deviceSet;
                    })
                    .<List<Device>>map(ArrayList::new)
                    .doFinally(rxBluetooth::cancelDiscovery);
        } else {
            LOGGER.error("Could not start discovery", rxBluetooth.enable());

            // The caller sees a stream that completes with no lists instead of an error.
            return Observable.empty();
        }
    }

    /**
     * Decides which raw scan results become Device entries; called once for each device that
     * RxBluetooth reports.
     */
    protected abstract boolean isValidBluetoothDevice(final BluetoothDevice device);
}
