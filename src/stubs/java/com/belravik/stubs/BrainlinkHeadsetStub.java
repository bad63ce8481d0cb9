/*
 * Stand-in for the Brainlink EEG headset (a device), for runs under Robolectric. Register its two
 * shadows with @Config(shadows = {BrainlinkHeadsetStub.Adapter.class,
 * BrainlinkHeadsetStub.Socket.class}). While switched on it makes itself found when the phone
 * discovers, answers the RFCOMM connect and streams ThinkGear frames: raw EEG at 512 samples a
 * second and a poor-signal value about once a second, both computed from the signal it is given.
 * Switching it off ends the stream the way a closed Bluetooth socket does.
 *
 * The signal is chosen by the system property belravik.headset.signal or by setSignal(String):
 * quiet (default), seizure, poor (no skin contact: the input rails), slow (quiet, at a fifth of
 * the rate), silent (connected, sending nothing) or file:PATH (one integer sample a line, looped).
 */
package com.belravik.stubs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

public final class BrainlinkHeadsetStub {

    public static final String ADDRESS = "0D:00:18:5A:01:7E";
    public static final String NAME = "BrainLink_Lite";
    private static final int RATE = 512;
    private static final int RAIL = 2047;

    private static volatile boolean on = true;
    private static volatile String signal = System.getProperty("belravik.headset.signal", "quiet");
    /** Streams of the connections open now (stale apps of earlier tests may hold one too). */
    private static final Set<Stream> streams = new HashSet<>();

    private BrainlinkHeadsetStub() {
    }

    public static void setSignal(String name) {
        signal = name;
    }

    public static synchronized void switchOn() {
        on = true;
    }

    /** Like taking the headset off and switching it off: running streams end. */
    public static void switchOff() {
        Set<Stream> open;
        synchronized (BrainlinkHeadsetStub.class) {
            on = false;
            open = new HashSet<>(streams);
        }
        for (Stream s : open) s.end();
    }

    /** Samples a second for the signal: "slow" sends a fifth of them, "silent" none. */
    private static int rate() {
        return "slow".equals(signal) ? RATE / 5 : "silent".equals(signal) ? 0 : RATE;
    }

    private static List<String> fileSamples;
    private static String fileName;

    /** The n-th raw sample (ADC counts) of the chosen signal. */
    static synchronized int sample(long n, Random noise) {
        double t = n / (double) RATE;
        String s = signal;
        if (s.startsWith("file:")) {
            try {
                if (!s.equals(fileName)) {
                    fileSamples = Files.readAllLines(Paths.get(s.substring(5)), StandardCharsets.UTF_8);
                    fileSamples.removeIf(l -> l.trim().isEmpty());
                    fileName = s;
                }
                return Integer.parseInt(fileSamples.get((int) (n % fileSamples.size())).trim());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read headset samples " + s, e);
            }
        }
        switch (s) {
            case "seizure":
                // 3 Hz high-amplitude rhythmic spike-and-wave
                double phase = (t * 3) % 1.0;
                return (int) (900 * Math.sin(2 * Math.PI * 3 * t) + (phase < 0.1 ? 600 : 0) + noise.nextGaussian() * 30);
            case "poor":
                return ((long) (t * 2)) % 2 == 0 ? RAIL : -RAIL;
            default:
                // 10 Hz alpha rhythm with background noise
                return (int) (40 * Math.sin(2 * Math.PI * 10 * t) + noise.nextGaussian() * 20);
        }
    }

    /** Poor-signal value 0..200: the share of the last second's samples at the input's rails. */
    static int poorSignal(int railed, int samples) {
        return samples == 0 ? 200 : Math.round(200f * railed / samples);
    }

    /** A ThinkGear frame: SYNC SYNC, payload length, payload, checksum (inverted low byte of the sum). */
    public static byte[] frame(int... payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0xAA;
        f[2] = (byte) payload.length;
        int sum = 0;
        for (int i = 0; i < payload.length; i++) {
            f[3 + i] = (byte) payload[i];
            sum += payload[i];
        }
        f[f.length - 1] = (byte) (~sum & 0xFF);
        return f;
    }

    /** One connection's stream: a thread writing frames in real time into a pipe. */
    static final class Stream extends InputStream {
        private final PipedInputStream in = new PipedInputStream(1 << 16);
        private final PipedOutputStream out;
        private volatile boolean closed;
        private final Thread writer;

        Stream() throws IOException {
            out = new PipedOutputStream(in);
            writer = new Thread(this::write, "brainlink-headset-stub");
            writer.setDaemon(true);
            writer.start();
        }

        private void write() {
            Random noise = new Random(1);
            long last = System.nanoTime();
            double due = 0;
            long sent = 0;
            int railed = 0;
            int inSecond = 0;
            try {
                while (!closed) {
                    int rate = rate();
                    long now = System.nanoTime();
                    // samples owed since the last round, at the rate of the signal chosen now
                    due += (now - last) * rate / 1e9;
                    last = now;
                    for (; due >= 1 && !closed; due--, sent++) {
                        int v = Math.max(-RAIL - 1, Math.min(RAIL, sample(sent, noise)));
                        if (Math.abs(v) >= RAIL) railed++;
                        out.write(frame(0x80, 0x02, (v >> 8) & 0xFF, v & 0xFF));
                        if (++inSecond >= rate) {
                            out.write(frame(0x02, poorSignal(railed, inSecond)));
                            railed = 0;
                            inSecond = 0;
                        }
                    }
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (IOException | InterruptedException e) {
                // the reading side is gone
            } finally {
                end();
            }
        }

        void end() {
            closed = true;
            synchronized (BrainlinkHeadsetStub.class) {
                streams.remove(this);
            }
            try {
                out.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        @Override
        public int read() throws IOException {
            int b = closed && in.available() == 0 ? -1 : in.read();
            if (b < 0) throw new IOException("bt socket closed, read return: -1");
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = closed && in.available() == 0 ? -1 : in.read(b, off, len);
            if (n < 0) throw new IOException("bt socket closed, read return: -1");
            return n;
        }

        @Override
        public int available() throws IOException {
            return closed ? 0 : in.available();
        }

        @Override
        public void close() {
            end();
        }
    }

    /** The phone's adapter: while it discovers, the headset answers with ACTION_FOUND. */
    @Implements(BluetoothAdapter.class)
    public static class Adapter extends ShadowBluetoothAdapter {

        @Implementation
        @Override
        protected boolean startDiscovery() {
            boolean started = super.startDiscovery();
            if (started) {
                Handler main = new Handler(Looper.getMainLooper());
                Thread t = new Thread(() -> {
                    // repeated through one inquiry (about 12 s), as a headset in pairing mode answers
                    long end = System.currentTimeMillis() + 12_000;
                    while (isDiscovering() && System.currentTimeMillis() < end) {
                        if (on) main.post(this::announce);
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }, "brainlink-headset-stub-discovery");
                t.setDaemon(true);
                t.start();
            }
            return started;
        }

        private void announce() {
            if (!isDiscovering() || !on) return;
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
            ((ShadowBluetoothDevice) Shadow.extract(device)).setName(NAME);
            Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
            found.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
            found.putExtra(BluetoothDevice.EXTRA_NAME, NAME);
            RuntimeEnvironment.getApplication().sendBroadcast(found);
        }
    }

    /** The RFCOMM socket to the headset's serial port. */
    @Implements(BluetoothSocket.class)
    public static class Socket extends ShadowBluetoothSocket {
        private Stream current;

        @Implementation
        @Override
        protected void connect() throws IOException {
            synchronized (BrainlinkHeadsetStub.class) {
                if (!on) throw new IOException("read failed, socket might closed or timeout, read ret: -1");
                current = new Stream();
                streams.add(current);
            }
        }

        @Implementation
        @Override
        protected InputStream getInputStream() {
            return current;
        }

        @Implementation
        @Override
        protected boolean isConnected() {
            return current != null && !current.closed;
        }

        @Implementation
        @Override
        protected void close() {
            if (current != null) current.end();
        }
    }
}
