package com.belravik.v2.device.brainlink.driver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads frames of SYNC, SYNC, length, payload and checksum from the stream and reports each
 * payload row to the callback.
 */
class BrainlinkDataReader extends Thread {

    interface ReaderCallback {

        void onReadError(String s);

        void onChecksumError();

        void onDataReceived(int dataType, int... values);

        void onSocketClosed();
    }

    /*
        Data ID's, one byte each
     */
    private static final int SYNC = 0xAA;
    private static final int EXCODE = 0x55;
    private static final int BATTERY_LEVEL = 0x01;
    static final int POOR_SIGNAL = 0x02;
    private static final int HEART_RATE = 0x03;
    private static final int ATTENTION = 0x04;
    private static final int MEDITATION = 0x05;
    private static final int BIT8_RAW = 0x06;
    private static final int RAW_MARKER = 0x07;
    static final int RAW_VALUE = 0x80;
    private static final int EEG_POWER = 0x81;
    static final int ASIC_EEG_POWER = 0x83;
    private static final int RRINTERVAL = 0x86;
    private static final Logger LOGGER = LoggerFactory.getLogger(BrainlinkDataReader.class);

    private static final boolean PARSE_EEG_POWER = false;
    private final ReaderCallback callback;
    private final InputStream inputStream;
    private volatile boolean canceled = false;
    private volatile boolean stopped = false;

    BrainlinkDataReader(ReaderCallback callback, InputStream inputStream) {
        super("BL_READER");
        this.callback = callback;
        this.inputStream = inputStream;
    }

    @Override
    public void run() {
        try {
            // Cancel and interrupt are checked only here, between frames.
            while (!isInterrupted() && !canceled) {
                // Look for first sync byte.
                if (inputStream.read() != SYNC) {
                    continue;
                }
                // Look for second sync byte.
                if (inputStream.read() != SYNC) {
                    continue;
                }
                // Skip further sync bytes; the next byte is the payload length.
                int pLength;
                // Extra SYNC bytes before the length are skipped, so 0xAA can never be a payload
                // length.
                do {
                    pLength = inputStream.read() & 0xFF;
                } while (pLength == SYNC);

                // Digest the length field.
                if (pLength > 169) {
                    // Lengths above 169 count as a read error, and the search restarts at the next
                    // sync pair.
                    callback.onReadError("pLength TOO_LARGE ERROR");
                    continue;
                }

                // Read in the payload.
                final byte[] payload = new byte[pLength];
                int bytesRead = 0, bytesToRead = pLength;

                // read may return fewer bytes than requested, so it repeats until the payload is
                // full.
                do {
                    bytesRead += inputStream.read(payload, bytesRead, bytesToRead - bytesRead);
                } while (bytesRead != pLength);

                // Sum the payload bytes
                long payloadSum = 0L;
                for (int j = 0; j < pLength; j++) {
                    payloadSum += payload[j];
                }

                // Verify the checksum of the payload.
                int expectedChecksum = inputStream.read();
                // The checksum is the inverted low byte of the payload sum. Example: payload 0x02
                // 0x20 sums to 0x22, so the expected checksum is 0xDD. Signed bytes give the same
                // low byte as unsigned ones.
                int calculatedChecksum = (int) (~(payloadSum & 0xFF) & 0xFF);

                if (expectedChecksum != calculatedChecksum) {
                    callback.onChecksumError();
                    continue;
                }

                // At this point, we have a valid payload, and we can examine individual payload bytes.
                parsePayload(payload, pLength);
            }
        } catch (IOException e) {
            // Only a socket-closed message triggers onSocketClosed; any other I/O error just ends
            // the thread.
            if (e.getMessage() != null && e.getMessage().contains("bt socket closed")) {
                LOGGER.debug("Socket closed, stopping reader", e);
                callback.onSocketClosed();
            } else {
                LOGGER.warn("Unexpected error in READER thread:", e);
            }
        } finally {
            LOGGER.info("Reader thread ended loop");
            // Set in finally so that stop() stops polling however the loop exits.
            stopped = true;
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    private void parsePayload(byte[] payload, int pLength) {
        for (int i = 0; i < pLength; i++) {
            // Parse individual bytes of the payload.

            // Ignore extended-code bytes.
            while (i < pLength && payload[i] == EXCODE) {
                i++;
            }
            // A payload that ends in EXCODE bytes has no row left to parse.
            if (i >= pLength) {
                break;
            }

            // data[0] = CODE; data[1] = number of bytes to follow; data[2-n] = data bytes
            int code = payload[i++] & 0xFF;
            int numBytes = 1;

            // Codes from 0x7F upward carry an explicit length byte; lower codes have exactly one
            // data byte.
            if (code >= 0x7F) {
                if (i >= pLength) {
                    callback.onReadError("payload TOO_SHORT ERROR");
                    return;
                }
                // Except for a few Code values, most have just 1 data byte.
                numBytes = payload[i++] & 0xFF; // Number of bytes to follow.
            }

            // A row that runs past the payload end aborts the rest of this payload.
            if (i + numBytes > pLength) {
                callback.onReadError("payload TOO_SHORT ERROR");
                return;
            }

            // Any row with one data byte is reported as that unsigned byte, whatever its code.
            if (numBytes == 1) {
                int val = payload[i] & 0xFF;
                callback.onDataReceived(code, val);
                continue;
            }

            // Data bytes follow...
            byte[] data = Arrays.copyOfRange(payload, i, i + numBytes);

            // ASIC_EEG_POWER rows report nothing.
            switch (code) {
                case ASIC_EEG_POWER:
                    // EEG power values are not parsed
                    break;

                case RAW_VALUE:
                    if (data.length < 2) {
                        callback.onReadError("RAW_VALUE TOO_SHORT ERROR");
                        break;
                    }
                    // Raw 2-byte wave value.
                    int sint16 = (data[0] & 0xFF) * 256 + (data[1] & 0xFF);
                    // Big-endian 16-bit value. Example: bytes 0xFF 0xFE give 65534, which becomes
                    // -2.
                    if (sint16 >= 32768) sint16 -= 65536; // Convert to negative range.

                    callback.onDataReceived(RAW_VALUE, sint16);
                    break;

                default:
                    int[] values = new int[data.length];

                    for (int j = 0; j < data.length; j++) {
                        values[j] = data[j] & 0xFF;
                    }

                    callback.onDataReceived(code, values);
                    break;
            }

            // Move past the data bytes (the loop increment adds the last one)
            i += numBytes - 1;
        }
    }

    private int unsigned3BytesToInt(byte byte1, byte byte2, byte byte3) {
        return ((byte1 & 0xFF) << 16) | ((byte2 & 0xFF) << 8) | (byte3 & 0xFF);
    }

    void cancel() {
        this.canceled = true;
    }
}
