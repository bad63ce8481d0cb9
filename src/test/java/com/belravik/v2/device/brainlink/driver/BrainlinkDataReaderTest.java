/*
 * Feeds BrainlinkDataReader a byte stream of frames built by the stub's frame() helper and records
 * each callback as a string. Each test can then assert the exact order of values, checksum errors,
 * read errors and the final close. read() runs the reader thread to its end over the frames,
 * followed by a stream that throws to finish the reading.
 */
package com.belravik.v2.device.brainlink.driver;

import static com.belravik.stubs.BrainlinkHeadsetStub.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ThinkGear frames of the headset (0xAA 0xAA, length, payload, checksum) as the reader parses them. */
@RunWith(RobolectricTestRunner.class)
public class BrainlinkDataReaderTest {

    private final List<String> events = new ArrayList<>();

    private final BrainlinkDataReader.ReaderCallback callback = new BrainlinkDataReader.ReaderCallback() {
        @Override public void onReadError(String s) { events.add("error " + s); }
        @Override public void onChecksumError() { events.add("checksum"); }
        @Override public void onDataReceived(int dataType, int... values) { events.add(dataType + "=" + values[0]); }
        @Override public void onSocketClosed() { events.add("closed"); }
    };

    /** The frames, then the socket closing as a Bluetooth socket does. */
    private void read(byte[]... frames) throws InterruptedException {
        java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
        for (byte[] f : frames) all.write(f, 0, f.length);
        // Throws on the first read after the frames, as a closed Bluetooth socket does, so the
        // reader ends with onSocketClosed.
        InputStream closed = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("bt socket closed, read return: -1"); }
        };
        BrainlinkDataReader reader = new BrainlinkDataReader(callback,
                new SequenceInputStream(new ByteArrayInputStream(all.toByteArray()), closed));
        reader.start();
        // The join is capped at 5 s; isStopped shows the reader ended by itself rather than the
        // join timing out.
        reader.join(5000);
        assertTrue(reader.isStopped());
    }

    @Test
    public void rawEegAndPoorSignalFramesBecomeValuesUntilTheSocketCloses() throws Exception {
        byte[] bad = frame(0x80, 0x02, 0x01, 0x00);
        // Flipping the low bit of the checksum makes only this frame fail.
        bad[bad.length - 1] ^= 0x01;
        // Code 0x80 with length 2 holds a signed big-endian 16-bit value: 0x01 0x2C gives 300 and
        // 0xFF 0x38 gives -200. Code 0x02 holds one byte, so 0xC8 gives 200.
        read(frame(0x80, 0x02, 0x01, 0x2C), frame(0x80, 0x02, 0xFF, 0x38), frame(0x02, 0xC8), bad);
        assertEquals(List.of(BrainlinkDataReader.RAW_VALUE + "=300", BrainlinkDataReader.RAW_VALUE + "=-200",
                BrainlinkDataReader.POOR_SIGNAL + "=200", "checksum", "closed"), events);
    }

    @Test
    public void aTooShortRawValueIsReportedAndReadingGoesOn() throws Exception {
        // The raw value code declares a length its payload does not hold. The reader reports the
        // error and still parses the next frame.
        read(frame(0x80, 0x03, 0x01), frame(0x02, 0x00));
        assertEquals(List.of("error payload TOO_SHORT ERROR", BrainlinkDataReader.POOR_SIGNAL + "=0", "closed"), events);
    }
}
