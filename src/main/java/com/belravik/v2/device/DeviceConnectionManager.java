/*
 * Keeps the device connection in step with login state and the paired device. The constructor
 * subscribes to authentication changes and to connection status, so a new instance starts acting
 * at once. Login starts two watchers on the paired device, and logout tears everything down. A
 * paired device arms a reconnect pipeline that connects on a DISCONNECTED status and retries with
 * backoff; each CONNECTED status re-arms it so a later drop is caught. The reconnect subscription
 * and the composite of paired-device watchers are the shared state that every method starts or
 * cancels.
 */
package com.belravik.v2.device;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DeviceConnectionManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConnectionManager.class);

    private final DeviceManager deviceManager;
    private final DeviceConnection deviceConnection;
    private final SchedulersProvider schedulers;

    /**
     * Live only while a reconnect pipeline is armed; it is disposed rather than set to null, so
     * liveness is judged by isDisposed.
     */
    private Disposable autoReconnectSubscription;

    /**
     * Starts true and is only read in this class; when false, login does not start watchers and no
     * reconnect pipeline is armed.
     */
    private final AtomicBoolean connectAutomatically = new AtomicBoolean(true);
    private final CompositeDisposable autoConnectSubscription = new CompositeDisposable();

    @Inject
    public DeviceConnectionManager(DeviceManager deviceManager, DeviceConnection deviceConnection,
                                   SchedulersProvider schedulers, AuthenticationManager authenticationManager) {
        this.deviceManager = deviceManager;
        this.deviceConnection = deviceConnection;
        this.schedulers = schedulers;
        // The Disposables from these two subscriptions are not kept, so these watchers cannot be
        // stopped from this class.
        handleAuthenticationChanges(authenticationManager);
        cancelAutoReconnectWhenConnected();
    }

    /**
     * Connects to the paired device whenever user is logged in.
     */
    private void handleAuthenticationChanges(AuthenticationManager authenticationManager) {
        authenticationManager.getAuthenticated().subscribe(authenticated -> {
            if (authenticated) {
                LOGGER.info("User authenticated, connecting");
                if (connectAutomatically.get()) {
                    startAutoConnectToPairedDevice();
                }
            } else {
                LOGGER.info("User not authenticated, disconnecting");
                disconnect();
            }
        });
    }

    public void disconnect() {
        cancelAutoReconnect();
        cancelAutoConnect();

        deviceConnection.disconnect();
    }

    private void cancelAutoConnect() {
        // clear disposes both paired-device watchers and empties the composite, which stays usable
        // for the next start.
        autoConnectSubscription.clear();
    }

    public void connect() {
        startAutoConnectToPairedDevice();
    }

    public boolean isAutoConnectRunning() {
        return autoConnectSubscription.size() > 0;
    }

    void startAutoConnectToPairedDevice() {
        // Both cancels come first, so repeated calls replace the watchers rather than stacking
        // them.
        cancelAutoReconnect();
        cancelAutoConnect();
        Observable<Device> observablePairedDevice = deviceManager
                .observePairedDevice()
                .distinctUntilChanged() // No need to re-trigger if same device is paired
                .share();
        autoConnectSubscription.add(
                observablePairedDevice
                        .subscribeOn(schedulers.deviceConnection())
                        // a device paired later arrives on the caller's thread; the watcher must
                        // be stored before its first status is handled on the connection thread
                        .observeOn(schedulers.deviceConnection())
                        .filter(device -> device != Device.NO_DEVICE)
                        .doOnNext(device -> LOGGER.info("Connecting to previously paired device {}", device))
                        .subscribe(device -> startAutoReconnectWhenDisconnected())
        );

        autoConnectSubscription.add(
                observablePairedDevice
                        .subscribeOn(schedulers.deviceConnection())
                        .filter(device -> device == Device.NO_DEVICE)
                        .doOnNext(device -> LOGGER.info("No device paired, disconnecting if currently connected"))
                        // Not disconnect(): both watchers stay, so a device paired later connects.
                        .subscribe(device -> {
                            cancelAutoReconnect();
                            deviceConnection.disconnect();
                        })
        );
    }

    /**
     * If a device is paired, and the device is not connected, this method reconnects.
     * <p>
     * Retries with exponential backoff until connected or the maximum number of retries is reached.
     */
    void startAutoReconnectWhenDisconnected() {
        if (isAutoReconnectRunning()) {
            cancelAutoReconnect();
        }
        if (!connectAutomatically.get()) {
            return;
        }
        LOGGER.debug("Scheduling automatic (re)connect when device is disconnected");
        // The filter runs before distinctUntilChanged, so only the first DISCONNECTED per
        // subscription gets through; each retry resubscribes and lets one more through.
        autoReconnectSubscription = deviceConnection.getDeviceStatus()
                .subscribeOn(schedulers.deviceConnection())
                .filter(DeviceStatus.DISCONNECTED::equals)
                .distinctUntilChanged() // No need to re-trigger on repeated disconnected statuses
                .map(status -> {
                    // Skips connecting once the pipeline has been cancelled, so a status already
                    // in flight after cancelAutoReconnect does not reconnect.
                    if (isAutoReconnectRunning()) {
                        LOGGER.info("Device disconnected, trying to reconnect automatically...");
                        deviceConnection.connect(deviceManager.getPairedDevice());
                        if (!deviceConnection.getCurrentDeviceStatus().equals(DeviceStatus.CONNECTED)) {
                            // Not reaching CONNECTED becomes an error so retryWhen schedules
                            // another attempt; any other exception thrown in this lambda is
                            // retried the same way.
                            throw new RetryUntilConnectedException();
                        }
                    }
                    LOGGER.info("Stopping auto reconnect, cancelled...");
                    return status;
                })
                .retryWhen(new RetryWithExponentialBackoff(schedulers.timers()))
                .subscribe(
                        deviceState -> {
                            // Done, no need to take action because will be receiving a new deviceStatus
                        },
                        e -> LOGGER.debug("Stopping automatic reconnect retries... max retries reached"));
    }

    private boolean isAutoReconnectRunning() {
        return autoReconnectSubscription != null && !autoReconnectSubscription.isDisposed();
    }

    /**
     * If a device is paired and we are connected to it, cancel all auto-reconnection attempts.
     */
    void cancelAutoReconnectWhenConnected() {
        // distinctUntilChanged runs before the filter here, so each change into CONNECTED passes;
        // for example, CONNECTED, DISCONNECTED, CONNECTED fires twice.
        deviceConnection.getDeviceStatus()
                .distinctUntilChanged()
                .subscribeOn(schedulers.deviceConnection())
                .filter(DeviceStatus.CONNECTED::equals)
                .doOnNext((deviceStatus) -> LOGGER.info("Device connected, cancelling auto-reconnect"))
                .subscribe((state) -> {
                    cancelAutoReconnect();
                    // Re-arming right after a connect gives a fresh retry budget and a watcher
                    // ready for the next drop.
                    startAutoReconnectWhenDisconnected();
                });
    }

    /**
     * Cancels the automatic reconnection when disconnected.
     */
    public void cancelAutoReconnect() {
        if (autoReconnectSubscription != null) {
            LOGGER.info("Auto-reconnect canceled");
            autoReconnectSubscription.dispose();
        }
    }

    public boolean isConnected(){
        return deviceConnection.isConnected();
    }
}
