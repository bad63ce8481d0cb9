/*
 * Runs one Brainlink Bluetooth session and exposes its data and connection status as streams. On
 * connect it opens the driver connection to the device resolved from the stored id, then wires
 * every injected packet handler: the handler's output is forwarded into one shared data subject
 * and the handler is started on the driver's packet stream. Disconnecting, or the device closing
 * the link, stops the handlers and clears those forwarding subscriptions; a local disconnect also
 * closes the driver and forces the status to DISCONNECTED. Status changes from the driver are
 * relayed into a BehaviorSubject so the latest value can be read at any time.
 */
package com.belravik.v2.device.brainlink;

import android.bluetooth.BluetoothAdapter;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.DeviceStatus;
import com.belravik.v2.device.bluetooth.BluetoothDeviceConnection;
import com.belravik.v2.device.brainlink.driver.BrainlinkConnection;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class CustomBrainlinkDeviceConnection extends BluetoothDeviceConnection {
    private static final Logger LOGGER = LoggerFactory.getLogger(CustomBrainlinkDeviceConnection.class);

    private final BrainlinkConnection brainlinkConnection;
    /**
     * Never completed, so consumers subscribed here stay attached across disconnects and receive
     * data from the next connect.
     */
    private final PublishSubject<InputFileFormat.InputDataPacket> dataPacketSubject = PublishSubject.create();
    private final CompositeDisposable subscriptions;

    /**
     * Each handler converts one packet type from the shared driver stream into its own output, so
     * the data stream merges every handler's output.
     */
    private final Set<BrainlinkDataPacketHandler> handlers;
    private final SchedulersProvider schedulers;

    /**
     * Starts as DISCONNECTED so a status is available before the driver reports anything.
     */
    private final BehaviorSubject<DeviceStatus> deviceStatusSubject = BehaviorSubject.createDefault(DeviceStatus.DISCONNECTED);

    @Inject
    public CustomBrainlinkDeviceConnection(final BluetoothAdapter adapter,
                                           final Set<BrainlinkDataPacketHandler> handlers,
                                           final SchedulersProvider schedulersProvider,
                                           final AnalyticsService analyticsService) {
        super(adapter, analyticsService);
        subscriptions = new CompositeDisposable();
        this.handlers = handlers;
        this.schedulers = schedulersProvider;

        brainlinkConnection = new BrainlinkConnection(adapter);

        // These constructor subscriptions are not added to subscriptions, so cleanup never removes
        // them and they last as long as this object.
        brainlinkConnection.getDeviceClosedConnection()
                .subscribeOn(schedulersProvider.deviceConnection())
                .subscribe(closed -> {
                    LOGGER.info("Device closed connection... cleanup resources");
                    cleanup();
                });

        brainlinkConnection.getStatus().subscribe(deviceStatusSubject::onNext);
    }

    @Override
    public DeviceStatus getCurrentDeviceStatus() {
        return deviceStatusSubject.getValue();
    }

    @Override
    public Observable<InputFileFormat.InputDataPacket> getDataPacketStream() {
        return dataPacketSubject;
    }

    @Override
    public Observable<DeviceStatus> getDeviceStatus() {
        // Consecutive identical statuses reach subscribers only once, for instance when
        // handleDisconnect pushes DISCONNECTED after the driver already reported it.
        return deviceStatusSubject.distinctUntilChanged();
    }

    @Override
    public void handleConnect() {
        // The driver connection is opened before any handler subscribes to its packet stream.
        brainlinkConnection.connect(getBluetoothDevice());

        for (final BrainlinkDataPacketHandler handler : handlers) {
            // The handler's output is forwarded before the handler starts, because its
            // PublishSubject would drop packets emitted while nothing listened.
            subscriptions.add(handler.dataPacketStream()
                    .subscribeOn(schedulers.deviceData())
                    .subscribe(dataPacketSubject::onNext));

            handler.start(brainlinkConnection.getDataPacketStream());
        }
    }

    @Override
    public void handleDisconnect() {
        // Handlers are stopped and forwarding is removed before the driver is closed.
        cleanup();

        if (brainlinkConnection != null) {
            doWithExceptionHandling(brainlinkConnection::disconnect, "Could not close Brainlink reader cleanly");
        }

        // Set explicitly so the status reads DISCONNECTED even if closing the driver failed or
        // reported nothing.
        deviceStatusSubject.onNext(DeviceStatus.DISCONNECTED);
    }

    /**
     * Shared by local disconnect and device-initiated close; clear rather than dispose keeps the
     * CompositeDisposable usable for the next handleConnect.
     */
    private void cleanup() {
        for (BrainlinkDataPacketHandler handler : handlers) {
            doWithExceptionHandling(handler::stop, "Could not stop data stream handler " + handler.getClass().getSimpleName() + ",  might lead to memory leak!");
        }

        doWithExceptionHandling(subscriptions::clear, "Could not dispose RX subscriptions, might lead to memory leak!");
    }

    /**
     * Logs and swallows any exception so one failing step does not stop the remaining cleanup
     * steps.
     */
    private void doWithExceptionHandling(Runnable runnable, String message) {
        try {
            runnable.run();
        } catch (Exception e) {
            LOGGER.warn(message, e);
        }
    }
}
