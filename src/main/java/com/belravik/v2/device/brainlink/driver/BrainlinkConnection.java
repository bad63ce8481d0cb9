/*
 * Maintains one Bluetooth serial link to a Brainlink headset and turns its byte stream into Rx
 * streams of connection status, data packets and remote-close events. The blocking connect
 * publishes CONNECTING, opens the socket and then start wires an AsyncCallback to a
 * BrainlinkDataReader thread. The reader thread parses the input stream and hands each result to
 * the callback, whose single-thread executor publishes packets in order on packetSubject.
 * disconnect reverses this order: it waits for the reader, stops the callback, then closes the
 * stream and the socket. The socket, inputStream, reader and callback fields are shared by all
 * these methods, and any failure inside connect ends in disconnect followed by
 * DeviceNotConnectedException.
 */
package com.belravik.v2.device.brainlink.driver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.belravik.v2.device.DeviceStatus;
import com.belravik.v2.device.brainlink.BrainlinkDataPacket;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrainlinkConnection {

    private static final Logger LOGGER = LoggerFactory.getLogger(BrainlinkConnection.class);

    /**
     * 00001101-0000-1000-8000-00805F9B34FB
     */
    private static final UUID STANDARD_SERIAL_PORT_SERVICE_ID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Set by connect and cleared by disconnect; together with inputStream it decides isConnected.
     */
    private BluetoothSocket socket;
    private InputStream inputStream;
    private BluetoothDevice device;

    /**
     * Replays the latest status to new subscribers and starts at DISCONNECTED; disconnect
     * publishes DISCONNECTED every time it runs, including after a failed connect.
     */
    private BehaviorSubject<DeviceStatus> statusSubject = BehaviorSubject.createDefault(DeviceStatus.DISCONNECTED);
    private PublishSubject<BrainlinkDataPacket> packetSubject = PublishSubject.create();
    /**
     * Emits true when the reader reports that the remote side closed the socket.
     */
    private PublishSubject<Boolean> deviceClosedConnection = PublishSubject.create();
    private final BluetoothAdapter bluetoothAdapter;

    private BrainlinkDataReader reader;
    private AsyncCallback callback;

    public BrainlinkConnection(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    public Observable<Boolean> getDeviceClosedConnection() {return deviceClosedConnection;}

    public Observable<DeviceStatus> getStatus() {
        // distinctUntilChanged drops repeats per subscriber, so two disconnect calls in a row
        // reach a subscriber as one DISCONNECTED.
        return statusSubject.distinctUntilChanged();
    }

    /**
     * Packets are emitted on the callback's executor thread, and because this is a PublishSubject,
     * a subscriber gets only packets sent after it subscribes.
     */
    public Observable<BrainlinkDataPacket> getDataPacketStream() {
        return packetSubject;
    }

    /**
     * Create an RFCOMM socket to the serial port service, falling back to reflection when that fails.
     */
    private BluetoothSocket createSocket(BluetoothDevice device) throws Exception {
        try {
            return device.createRfcommSocketToServiceRecord(STANDARD_SERIAL_PORT_SERVICE_ID);
        } catch (IOException e) {
            // Only an IOException triggers the fallback; exceptions from the reflective path
            // propagate to connect's generic catch.
            return connectViaReflection(device);
        }
    }

    /**
     * Attempt to connect, this is a blocking call!
     *
     * @throws DeviceNotConnectedException When device does not connect or connection cannot be maintained
     */
    public void connect(BluetoothDevice device) {
        // When a connected socket and stream already exist, the call only logs and returns without
        // touching the status.
        if (!isConnected()) {
            try {
                // Disabling discovery is an optimization. It makes the connection setup faster.
                bluetoothAdapter.cancelDiscovery();

                LOGGER.debug("Connecting to Brainlink...");
                statusSubject.onNext(DeviceStatus.CONNECTING);
                // Blocks the caller for ten seconds before the socket is made; an interrupt during
                // this wait lands in the InterruptedException branch.
                Thread.sleep(10000);
                socket = createSocket(device);
                // Blocks until the link is up; an unreachable device ends in IOException and the
                // "device offline?" branch.
                socket.connect();
                inputStream = socket.getInputStream();

                // Wait until the input stream is seen as available
                while (inputStream.available() < 0) {
                    LOGGER.debug("Waiting for input stream te become available...");
                    Thread.sleep(100);
                }
                // Must follow the inputStream assignment, because start rechecks isConnected and
                // returns without a reader when the stream is still null.
                start();
                LOGGER.info("Connected to brainlink");
                // CONNECTED is published only after the reader thread is running, so subscribers
                // acting on it will find packets flowing.
                statusSubject.onNext(DeviceStatus.CONNECTED);
            } catch (InterruptedException e) {
                LOGGER.debug("Connection attempt cancelled");
                // Every failure branch releases the half-opened socket through disconnect, which
                // also publishes DISCONNECTED, before throwing the unchecked exception.
                disconnect();
                throw new DeviceNotConnectedException();
            } catch (IOException e) {
                LOGGER.info("Could not connect to bluetooth device {} ({}), device offline?", device.getName(), device.getAddress());
                disconnect();
                throw new DeviceNotConnectedException();
            } catch (Exception e) {
                LOGGER.error("Unexpected error while connecting to bluetooth device {} ({})", device.getName(), device.getAddress(), e);
                disconnect();
                throw new DeviceNotConnectedException();
            }
        } else {
            LOGGER.debug("Request to connect but already connected, ignoring...");
        }
    }

    private boolean isConnected() {
        return socket != null && socket.isConnected() && inputStream != null;
    }

    /**
     * Start the callback and the reader thread that publish the data packets of the headset
     */
    private void start() {
        if (!isConnected()) {
            LOGGER.warn("start() called but not connected! ignoring...");
            return;
        }

        try {
            LOGGER.debug("Starting async callback...");
            // The callback is started before the reader exists, so the executor is ready and
            // running is true when the first packet arrives; packets reported earlier would be
            // dropped.
            callback = new AsyncCallback();
            callback.start();

            LOGGER.debug("Starting reader thread...");
            reader = new BrainlinkDataReader(callback, inputStream);
            reader.start();
            LOGGER.info("Started reading data from Brainlink");
        } catch (Exception e) {
            LOGGER.error("Error starting READER thread", e);
            // The rethrown exception reaches connect's generic catch, which disconnects and throws
            // DeviceNotConnectedException.
            throw e;
        }
    }

    /**
     * Tells the reader thread to quit and return in a timely fashion
     */
    private void stop() {
        try {
            if (reader != null) {
                LOGGER.debug("Stopping reader...");
                reader.cancel();
                // The reader checks its cancel flag only at the top of its loop, so this poll
                // returns once a pending read finishes and run's finally block sets stopped.
                while (!reader.isStopped()) {
                    Thread.sleep(100);
                }
                reader = null;
                LOGGER.debug("Reader stopped");
            }

            if (callback != null) {
                // Setting running to false makes later reader callbacks drop their packets, and
                // shutdownNow discards packet tasks still queued.
                callback.cancel();
                LOGGER.debug("Stopped callback");
            }

            LOGGER.info("Stopped reading data from Brainlink");
        } catch (Exception e){
            // ignored
        }
    }

    /**
     * Each resource is null-checked, so a call with nothing open does no closing and only
     * publishes DISCONNECTED.
     */
    public void disconnect() {
        try {
            LOGGER.debug("Disconnecting from brainlink...");
            stop();

            if (inputStream != null) {
                try {
                    inputStream.close();
                    LOGGER.debug("input stream closed");
                    inputStream = null;
                } catch (IOException e) {
                    LOGGER.warn("Could not close input stream", e);
                }
            }

            if (socket != null) {
                try {
                    socket.close();
                    // Polls until the socket reports it is no longer connected and then waits
                    // another 100 ms before clearing the field.
                    while (socket.isConnected()) {
                        Thread.sleep(100);
                    }
                    Thread.sleep(100);
                    socket = null;
                    LOGGER.debug("Socket closed");
                } catch (IOException e) {
                    LOGGER.warn("Could not close socket", e);

                }
            }

            LOGGER.info("Disconnected from brainlink");
        } catch (Exception e) {
            LOGGER.error("Could not disconnect cleanly:",e);
        } finally {
            // Runs even when a step above threw, so status subscribers always see the disconnect.
            statusSubject.onNext(DeviceStatus.DISCONNECTED);
        }
    }

    /**
     * Obtain the socket through the hidden createRfcommSocket method on channel 1.
     */
    private BluetoothSocket connectViaReflection(BluetoothDevice device) throws Exception {
        // Looks up a public createRfcommSocket(int) method on the device's runtime class and
        // invokes it with channel 1; lookup or invocation failures propagate to connect.
        Class<?> clazz = device.getClass();
        Class<?>[] paramTypes = new Class<?>[]{Integer.TYPE};

        Method m = clazz.getMethod("createRfcommSocket", paramTypes);
        return (BluetoothSocket) m.invoke(device, 1);
    }

    /**
     * Moves reader callbacks off the reader thread onto one executor thread, so packets keep their
     * order and the reader is not held up by subscribers.
     */
    class AsyncCallback implements BrainlinkDataReader.ReaderCallback {

        /**
         * False until start and again after cancel; only the checksum and data callbacks check it.
         */
        private boolean running = false;
        private ExecutorService executorService;

        @Override
        public void onReadError(String message) {
            // Read errors are only logged, whether or not the callback is running.
            LOGGER.error("Brainlink READ ERROR: {}", message);
        }

        @Override
        public void onChecksumError() {
            if (running) executorService.submit(() -> {
                LOGGER.error("CHECKSUM ERROR!");
                // A failed checksum becomes a CHECKSUM_FAILED packet whose value is 0.
                packetSubject.onNext(new BrainlinkDataPacket(BrainlinkDataPacket.Type.CHECKSUM_FAILED, 0));
            });
        }

        @Override
        public void onDataReceived(int dataType, int... values) {
            if (running) executorService.submit(() -> {
                // Only raw EEG samples and poor-signal values are forwarded and other codes are
                // dropped; for a raw sample with bytes 0xFF 0x38 the reader passes -200, which
                // becomes an EEG packet of -200.
                switch (dataType) {
                    case BrainlinkDataReader.RAW_VALUE:
                        packetSubject.onNext(new BrainlinkDataPacket(BrainlinkDataPacket.Type.EEG, values[0]));
                        break;
                    case BrainlinkDataReader.POOR_SIGNAL:
                        packetSubject.onNext(new BrainlinkDataPacket(BrainlinkDataPacket.Type.QUALITY, values[0]));
                        break;
                    default: break;
                }
            });
        }

        @Override
        public void onSocketClosed() {
            // onSocketClosed runs on the reader thread, and disconnect waits in stop until that
            // thread finishes, so calling disconnect inline would make the thread wait on itself.
            new Thread(()-> disconnect()).start();
            // Emitted right away on the reader thread, possibly before the background disconnect
            // has finished.
            deviceClosedConnection.onNext(true);
        }

        public void start() {
            // Each start creates a fresh executor, replacing one that an earlier cancel shut down.
            executorService = Executors.newSingleThreadExecutor();
            running = true;
        }

        public void cancel() {
            running = false;
            executorService.shutdownNow();
        }
    }
}
