package com.belravik.v2.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import com.belravik.AppTest;
import com.belravik.v2.CoreApp;
import com.belravik.v2.capture.SessionIdProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.junit.Test;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.muxer.AbstractTrack;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Seizure video: the recorder's chunks go through the app's SeizureVideoProcessor, WorkManager
 * merges them and uploads the video to the server stand-in.
 */
public class SeizureVideoTest extends AppTest {

    private final NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    private final Set<ConnectivityManager.NetworkCallback> toldOfWifi = new HashSet<>();

    @Test
    public void theChunksOfASeizureAreMergedIntoOneVideoAndUploaded() throws Exception {
        signIn();
        onWifiWithFullBattery();
        SeizureVideoProcessor processor = fromApp("seizureVideoProcessorProvider", SeizureVideoProcessor.class);

        // The recorder hands over each finished chunk and, on stop, the last one (here one whose
        // recording could not be finished, which the merge leaves out).
        processor.startRecording();
        processor.processRecordedChunk(chunk(processor.generateChunkFile(), 3), false);
        processor.startSeizure();
        processor.processRecordedChunk(chunk(processor.generateChunkFile(), 4), false);
        processor.stopSeizure();
        processor.processRecordedChunk(chunk(processor.generateChunkFile(), 5), false);
        File unfinished = processor.generateChunkFile();
        unfinished.createNewFile();
        processor.processRecordedChunk(unfinished, true);

        waitFor(() -> videoUpload() != null);
        File uploaded = File.createTempFile("uploaded", ".mp4");
        Files.write(uploaded.toPath(), videoUpload().getValue());
        Track track = MovieCreator.build(uploaded.getAbsolutePath()).getTracks().get(0);
        assertEquals("vide", track.getHandler());
        assertEquals(3 + 4 + 5, track.getSamples().size());
        assertEquals((3 + 4 + 5) * 1000, track.getDuration());
        String session = fromApp("sessionIdProvider", SessionIdProvider.class).getSessionId();
        assertTrue(videoUpload().getKey(), videoUpload().getKey().endsWith("_" + session));
    }

    /** The video upload the server holds, if any; new network listeners hear of the Wi-Fi first. */
    private Map.Entry<String, byte[]> videoUpload() {
        tellOfWifi();
        return server.uploads().entrySet().stream().filter(e -> e.getKey().startsWith("video/")).findFirst().orElse(null);
    }

    /** The merge wants battery and storage not low, the upload a network (and Wi-Fi by default). */
    private void onWifiWithFullBattery() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
                NetworkCapabilities.NET_CAPABILITY_FOREGROUND}) {
            shadowOf(wifi).addCapability(capability);
        }
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), wifi);
    }

    /** Robolectric tells a network callback nothing on registering; the host would (WorkManager waits for it). */
    private void tellOfWifi() {
        Network network = connectivity().getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity()).getNetworkCallbacks()) {
            if (toldOfWifi.add(callback)) {
                callback.onCapabilitiesChanged(network, wifi);
                callback.onBlockedStatusChanged(network, false);
            }
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The app's singleton, as its component hands it to the classes that use it. */
    static <T> T fromApp(String providerField, Class<T> type) throws Exception {
        Field field = CoreApp.component().getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return type.cast(((Provider<?>) field.get(CoreApp.component())).get());
    }

    /** Writes a tiny MP4 as the recorder would: one video track of the given number of 1/30 s samples. */
    static File chunk(File file, int samples) throws IOException, InterruptedException {
        Movie movie = new Movie();
        movie.addTrack(new TinyVideoTrack(samples));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        Thread.sleep(2); // chunk files are named by their start time in milliseconds
        return file;
    }

    private static class TinyVideoTrack extends AbstractTrack {
        private final VisualSampleEntry entry = new VisualSampleEntry(VisualSampleEntry.TYPE3);
        private final TrackMetaData metaData = new TrackMetaData();
        private final List<Sample> samples = new ArrayList<>();
        private final long[] durations;

        TinyVideoTrack(int count) {
            super("chunk");
            entry.setWidth(16);
            entry.setHeight(16);
            metaData.setTimescale(30_000);
            metaData.setWidth(16);
            metaData.setHeight(16);
            durations = new long[count];
            for (int i = 0; i < count; i++) {
                durations[i] = 1000;
                samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, (byte) i}), entry));
            }
        }

        @Override
        public List<SampleEntry> getSampleEntries() {
            return Collections.singletonList(entry);
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return metaData;
        }

        @Override
        public String getHandler() {
            return "vide";
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        @Override
        public void close() {
        }
    }
}
