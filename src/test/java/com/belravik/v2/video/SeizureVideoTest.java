package com.belravik.v2.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.belravik.AppTest;
import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.capture.SessionIdProvider;
import com.belravik.v2.video.work.MergeVideoChunksWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.stream.Collectors;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Seizure video: on the detection screen the front camera records with its floating preview and
 * the recorder dot; a seizure's chunks, handed to the app's SeizureVideoProcessor as the recorder
 * does, are merged by WorkManager and uploaded to the server stand-in.
 */
public class SeizureVideoTest extends AppTest {

    private final NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();

    /** Leaves no connection (or attempt) of this app behind for the next test. */
    @Test
    public void duringASeizureTheFrontCameraRecordsWithItsPreviewAndTheRecorderDot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, new Size(640, 480)));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, new Size(1920, 1080), new Size(1280, 720)));
        connectHeadset();

        // With the video setting off (its default) nothing records.
        idle();
        VideoRecorderDot dot = view(R.id.videoRecorderDot);
        assertEquals(0, dot.getDisplayedChild());
        assertEquals(0, previewWindows().size());

        // Once it is on, back on the detection screen the recorder starts: the dot shows RECORDING
        // and a floating preview window, collapsed to a pixel, is added over other apps.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_recording_enabled", true).commit();
        controller.pause().resume();
        waitFor(() -> dot.getDisplayedChild() == 1);
        assertEquals(1, previewWindows().size());
        View window = previewWindows().get(0);
        assertEquals(1, window.getLayoutParams().width);

        // The host hands the drawn TextureView its surface (Robolectric draws none); the camera
        // opens and the recorder is set up for the first chunk in the front camera's largest size
        // up to 720p. Robolectric has no encoder surface (MediaCodec.createPersistentInputSurface),
        // so the capture session stops there.
        AutoFitTextureView preview = window.findViewById(R.id.autoFitTextureView);
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1, 1);
        idle();
        MediaRecorder recorder = field(field(fromApp("videoRecorderProvider", VideoRecorder.class), "mediaRecorderManager"), "mediaRecorder");
        ShadowMediaRecorder shadowRecorder = shadowOf(recorder);
        assertEquals(1280, shadowRecorder.getVideoWidth());
        assertEquals(MediaRecorder.VideoSource.SURFACE, shadowRecorder.getVideoSource());
        assertTrue(shadowRecorder.getOutputPath(), shadowRecorder.getOutputPath().contains("/video/chunks/tmp/"));

        // A seizure (started by hand here) turns the dot to RECORDING_SEIZURE.
        click(R.id.startSeizureButton);
        waitFor(() -> dot.getDisplayedChild() == 2);

        // A tap on the dot shows the preview; it hides again after 5 s.
        click(R.id.videoRecorderDot);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.video_recorder_preview_width), window.getLayoutParams().width);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, window.getLayoutParams().width);
    }

    /** As the access screen does around its QR scanner, at once here. */
    @Test
    public void videoStoppedAndStartedAgainAtOnceRecordsAgain() throws Exception {
        allowVideo();
        connectHeadset();
        waitFor(() -> previewWindows().size() == 1);
        VideoManager videoManager = fromApp("videoManagerProvider", VideoManager.class);
        videoManager.observeVideoStop().subscribe();
        videoManager.observeVideoStart().subscribe();
        idle();
        assertEquals(1, previewWindows().size());
    }

    /** The access screen stops video to scan a QR code; Robolectric configures no capture session (see above). */
    @Test
    public void videoStoppedBeforeTheCaptureSessionIsConfiguredClosesTheCamera() throws Exception {
        allowVideo();
        connectHeadset();
        waitFor(() -> previewWindows().size() == 1);
        openCamera();
        VideoRecorder recorder = fromApp("videoRecorderProvider", VideoRecorder.class);
        CameraDevice camera = field(recorder, "cameraDevice");
        Thread background = field(recorder, "backgroundThread");
        Semaphore openClose = field(recorder, "cameraOpenCloseLock");

        VideoManager videoManager = fromApp("videoManagerProvider", VideoManager.class);
        videoManager.observeVideoStop().subscribe();
        idle();
        assertEquals(0, previewWindows().size());
        assertThrows(IllegalStateException.class, () -> camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD));
        assertFalse(background.isAlive());
        assertEquals(1, openClose.availablePermits());

        // Started again, the camera opens again and is then disconnected.
        videoManager.observeVideoStart().subscribe();
        idle();
        openCamera();
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).triggerDisconnect();
        idle();
        assertEquals(1, openClose.availablePermits());
    }

    /** A recording that ended with no seizure left its last chunk pending. */
    @Test
    public void aSeizureInANewRecordingIsKeptUnderThatRecordingsFirstChunk() throws Exception {
        SeizureVideoProcessor processor = fromApp("seizureVideoProcessorProvider", SeizureVideoProcessor.class);
        processor.startRecording();
        processor.processRecordedChunk(chunk(processor.generateChunkFile(), 2), true);

        processor.startRecording();
        File first = chunk(processor.generateChunkFile(), 3);
        processor.startSeizure();
        processor.processRecordedChunk(first, false);
        File seizure = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "video/chunks/seizures/" + first.getName().replace(".mp4", ""));
        assertArrayEquals(new String[]{first.getName()}, seizure.list());
    }

    @Test
    public void theChunksOfASeizureAreMergedIntoOneVideoAndUploaded() throws Exception {
        signIn();
        onWifiWithFullBattery();
        SeizureVideoProcessor processor = fromApp("seizureVideoProcessorProvider", SeizureVideoProcessor.class);

        // The recorder hands over each finished chunk and, on stop, the last one (here one whose
        // recording could not be finished, which the merge leaves out). Of the chunks before the
        // seizure only the latest is kept.
        processor.startRecording();
        processor.processRecordedChunk(chunk(processor.generateChunkFile(), 2), false);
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

    /** Chunk names are start times in OffsetDateTime.toString form, which drops zero seconds. */
    @Test
    public void chunksAreMergedInTheOrderOfTheirStartTimes() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seizure");
        chunk(new File(dir, "2026-12-17T10:00:30.123Z.mp4"), 3);
        chunk(new File(dir, "2026-12-17T10:00Z.mp4"), 2);
        File merged = new File(dir.getParentFile(), "merged.mp4");
        OneTimeWorkRequest merge = new OneTimeWorkRequest.Builder(MergeVideoChunksWorker.class).setInputData(new Data.Builder()
                .putString(SeizureVideoProcessor.KEY_VIDEO_CHUNKS_DIR, dir.getAbsolutePath())
                .putString(SeizureVideoProcessor.KEY_MERGED_VIDEO_FILE, merged.getAbsolutePath()).build()).build();
        WorkManager workManager = fromApp("workManagerProvider", WorkManager.class);
        workManager.enqueue(merge);
        waitFor(() -> merged.length() > 0 && !dir.exists());

        List<Sample> samples = MovieCreator.build(merged.getAbsolutePath()).getTracks().get(0).getSamples();
        assertEquals(5, samples.size());
        assertEquals(0, samples.get(2).asByteBuffer().get(4)); // the later chunk's first sample
    }

    /** The video setting on, with the camera and overlay permissions and a front camera. */
    private static void allowVideo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, new Size(1280, 720)));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_recording_enabled", true).commit();
    }

    /** The host hands the drawn preview its surface (Robolectric draws none), and the camera opens. */
    private void openCamera() {
        AutoFitTextureView preview = previewWindows().get(0).findViewById(R.id.autoFitTextureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        idle();
    }

    private static List<View> previewWindows() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().stream()
                .filter(window -> window.findViewById(R.id.autoFitTextureView) != null).collect(Collectors.toList());
    }

    private static CameraCharacteristics camera(int facing, Size... sizes) {
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(size);
        }
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return camera;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The video upload the server holds, if any; network listeners hear of the Wi-Fi first. */
    private Map.Entry<String, byte[]> videoUpload() {
        tellOfWifi();
        return server.uploads().entrySet().stream().filter(e -> e.getKey().startsWith("video/")).findFirst().orElse(null);
    }

    /** The merge wants battery and storage not low, the upload a network (and Wi-Fi by default). */
    private void onWifiWithFullBattery() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // What a validated Wi-Fi network has (WorkManager checks them against its NetworkRequest).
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

    /**
     * Robolectric tells a network callback nothing on registering; the host would (WorkManager waits
     * for it, and forgets the network when it unregisters its callback, to register it again later).
     */
    private void tellOfWifi() {
        Network network = connectivity().getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity()).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, wifi);
            callback.onBlockedStatusChanged(network, false);
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The app's singleton, as its component hands it to the classes that use it. */
    private static <T> T fromApp(String providerField, Class<T> type) throws Exception {
        Field field = CoreApp.component().getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return type.cast(((Provider<?>) field.get(CoreApp.component())).get());
    }

    /** Writes a tiny MP4 as the recorder would: one video track of the given number of 1/30 s samples. */
    private static File chunk(File file, int samples) throws IOException, InterruptedException {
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
