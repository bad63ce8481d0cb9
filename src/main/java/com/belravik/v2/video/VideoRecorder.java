package com.belravik.v2.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belravik.R;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logic for recording video.
 * <p>
 * Records video from the front facing camera in chunks. Every 30 seconds the current chunk is
 * finished and handed to {@link SeizureVideoProcessor}, and a new chunk is started.
 * <p>
 * A small floating preview of the camera is shown while recording.
 */
@Singleton
public class VideoRecorder {

    /**
     * Logs the camera lifecycle, the chunk rotation and failures that are caught and not rethrown.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(VideoRecorder.class);
    private final Context context;
    private final SeizureVideoProcessor seizureVideoProcessor;
    private final UserFeedbackManager userFeedbackManager;
    private final MediaRecorderManager mediaRecorderManager;
    /**
     * Bound to the looper of the thread that builds this singleton; used only to post and cancel
     * the automatic collapse of the preview.
     */
    private final Handler handler = new Handler();
    /**
     * Also used as the lock object in startRecordingVideoChunks and stopRecording, so starting and
     * stopping a recording never overlap.
     */
    private final AtomicBoolean mIsRecordingVideo = new AtomicBoolean(false);
    /**
     * Also used as the lock object for the periodic chunk rotation and for the stop of the last
     * chunk in stopRecordingVideo. It is true only between a successful recorder start and the
     * next stop.
     */
    private final AtomicBoolean mIsRunningMediaRecorder = new AtomicBoolean(false);
    /**
     * A BehaviorSubject replays the latest status to each new subscriber, so a view that
     * subscribes late still shows the current state at once.
     */
    private Subject<Status> status = BehaviorSubject.createDefault(Status.IDLE);
    private View previewView;
    private boolean isPreviewExpanded = false;
    /**
     * Posted 5000 ms after the preview is expanded, to collapse it again.
     */
    private final Runnable hidePreviewRunnable = () -> setPreviewExpanded(false);

    /**
     * An {@link AutoFitTextureView} for camera preview.
     */
    private AutoFitTextureView textureView;

    /**
     * A refernce to the opened {@link CameraDevice}.
     */
    private CameraDevice cameraDevice;

    /**
     * Set only in onConfigured. Cleared by closePreviewSession, which the session's own onClosed
     * also calls.
     */
    private CameraCaptureSession previewSession;

    /**
     * {@link CaptureRequest.Builder} for the camera preview
     */
    private CaptureRequest.Builder previewBuilder;


    /**
     * The size of the camera preview
     */
    private Size previewSize;

    /**
     * A {@link Semaphore} guarding opening and closing of the camera.
     */
    private Semaphore cameraOpenCloseLock = new Semaphore(1);


    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private HandlerThread backgroundThread;
    /**
     * A {@link Handler} for running tasks in the background.
     */
    private Handler backgroundHandler;

    /**
     * Replaced on every startRecording and disposed in stopRecording.
     */
    private Disposable filesProcessedSubscription;
    /**
     * A reference to the current persistent {@link android.media.MediaRecorder} input surface.
     */
    private Surface recorderSurface;

    /**
     * Runs on the background thread every 30000 ms. It finishes the current chunk and starts a new
     * file on the same persistent recorder surface, so the capture session keeps running across
     * chunks. It only does this while the recorder is running; otherwise it just reschedules
     * itself.
     */
    private Runnable stopStartMediaRecorder = new Runnable() {
        @Override
        public void run() {
            try {
                // We need to sync certain access to mIsRunningMediaRecorder
                // because multiple threads can have access to it.
                synchronized (mIsRunningMediaRecorder) {
                    if (mIsRunningMediaRecorder.get()) {
                        try {
                            // The finished chunk is handed to the processor before the next file
                            // is started.
                            File videoFile = mediaRecorderManager.stopMediaRecorder();
                            // The second argument is false here and true for the last chunk in
                            // stopRecordingVideo.
                            seizureVideoProcessor.processRecordedChunk(videoFile, false);
                            // Cleared between stop and restart, so if setting up the next chunk
                            // throws, the flag stays false and later ticks skip work until a new
                            // session is configured.
                            mIsRunningMediaRecorder.set(false);

                            mediaRecorderManager.setUpAndStartMediaRecorder(
                                    seizureVideoProcessor.generateChunkFile(), recorderSurface);
                            mIsRunningMediaRecorder.set(true);
                        } catch (Exception e) {
                            LOGGER.error("Error when stopping and starting media recorder", e);
                        }
                    }
                }
            } finally {
                // In anyc case, run this runnable again after some time
                backgroundHandler.postDelayed(stopStartMediaRecorder, SeizureVideoProcessor.CHUNK_LENGTH_IN_MILLIS);
            }
        }
    };

    /**
     * {@link CameraDevice.StateCallback} is called when
     * {@link CameraDevice} changes its state.
     */
    private CameraDevice.StateCallback cameraStateCallback =
            new CameraDevice.StateCallback() {

                // Runs on the caller's looper, because openCamera passes a null handler.
                @Override
                public void onOpened(CameraDevice currentCameraDevice) {
                    // This method is called when the camera is opened.  We start recording here.
                    VideoRecorder.this.cameraDevice = currentCameraDevice;
                    // Gives back the permit that openCamera took with tryAcquire.
                    cameraOpenCloseLock.release();
                    if (null != textureView) {
                        configureTransform(textureView.getWidth(), textureView.getHeight());
                    }
                    // Recording starts as soon as the device is open. No separate call is needed.
                    startRecordingVideoChunks();
                }

                @Override
                public void onClosed(CameraDevice currentCameraDevice) {
                    // Follows every close(), by closeCamera or by handleCameraClosed, which have
                    // already given the permit back and cleared the device.
                }

                @Override
                public void onDisconnected(CameraDevice cameraDevice) {
                    handleCameraClosed(cameraDevice);
                }

                @Override
                public void onError(CameraDevice cameraDevice, int error) {
                    handleCameraClosed(cameraDevice);
                }
            };

    /**
     * Used only when the freshly inflated TextureView has no surface yet. The camera is opened
     * once the surface exists.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener
            = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                              int width, int height) {
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture,
                                                int width, int height) {
            configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

    };

    /**
     * Only stores its dependencies. No camera or view work happens until startRecording.
     */
    @Inject
    public VideoRecorder(Context context, MediaRecorderManager mediaRecorderManager,
                         SeizureVideoProcessor seizureVideoProcessor, UserFeedbackManager userFeedbackManager) {
        this.context = context;
        this.mediaRecorderManager = mediaRecorderManager;
        this.seizureVideoProcessor = seizureVideoProcessor;
        this.userFeedbackManager = userFeedbackManager;
    }

    /**
     * Non-null only between startRecording and stopRecording.
     */
    View getPreviewView() {
        return previewView;
    }

    /**
     * Does nothing without a preview view or overlay permission. When collapsed, the view stays
     * attached at 1x1 pixels instead of being removed.
     */
    private void setPreviewExpanded(boolean isPreviewExpanded) {
        if (previewView != null && Settings.canDrawOverlays(context)) {
            if (isPreviewExpanded) {
                // Every expansion posts another collapse. Collapsing removes all pending ones.
                handler.postDelayed(hidePreviewRunnable, 5000);
            } else {
                handler.removeCallbacks(hidePreviewRunnable);
            }
            this.isPreviewExpanded = isPreviewExpanded;
            ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
            if (isPreviewExpanded) {
                layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.video_recorder_preview_width);
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.video_recorder_preview_height);
            } else {
                layoutParams.width = 1;
                layoutParams.height = 1;
            }
            textureView.setLayoutParams(layoutParams);
            WindowManager windowManager;
            // updateViewLayout throws if the view is not attached yet, as on the first call from
            // startRecording. The fallback then adds it to the window.
            try {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.updateViewLayout(previewView, VideoUtils.getFloatingLayoutParams(isPreviewExpanded, context));
            } catch (Exception e) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(previewView, VideoUtils.getFloatingLayoutParams(isPreviewExpanded, context));
            }
        }
    }

    /**
     * Each expansion schedules a collapse after 5000 ms.
     */
    public void togglePreview() {
        setPreviewExpanded(!isPreviewExpanded);
    }

    public void hidePreview() {
        setPreviewExpanded(false);
    }

    /**
     * Update the camera preview. A capture session needs to be configured in advance.
     */
    private void updatePreview() {
        // previewBuilder is only built once a device is open, so this guard also protects it.
        if (cameraDevice == null) {
            return;
        }
        LOGGER.debug("Updating preview");
        try {
            // Let the camera device run its automatic control routines.
            previewBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

            // The session can already be closed when a configure callback arrives late.
            if (previewSession != null) {
                // The request targets both the preview and the recorder surfaces, so this one
                // repeating request also feeds the encoder.
                previewSession.setRepeatingRequest(previewBuilder.build(), null, backgroundHandler);
            }
        } catch (CameraAccessException e) {
            LOGGER.error("Failed to update preview", e);
        }
    }

    /**
     * Tries to open the front facing camera.
     */
    private void openCamera(int width, int height) {
        // Precondition: textureView is non-null, because its aspect ratio is set below.
        LOGGER.info("Opening camera");
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 5000 ms for the open/close permit. onOpened or handleCameraClosed gives
            // it back, or a failure below.
            if (!cameraOpenCloseLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            String[] cameraIds = cameraManager.getCameraIdList();
            String cameraId = null;
            // Pick the last front facing camera in the list.
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Comparing in this direction also works when LENS_FACING is null.
                if (Integer.valueOf(CameraCharacteristics.LENS_FACING_FRONT).equals(facing)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                cameraOpenCloseLock.release();
                throw new RuntimeException("Cannot find front facing camera");
            }

            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);


            if (map == null) {
                cameraOpenCloseLock.release();
                throw new RuntimeException("Cannot get available preview/video sizes");
            }
            // The preview size is chosen to suit the recording size.
            Size videoSize = VideoUtils.chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            previewSize = VideoUtils.chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),
                    width, height, videoSize);

            // In portrait, width and height are swapped. A 1280x720 preview gives an aspect ratio
            // of 720:1280.
            if (context.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                textureView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
            } else {
                textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            }
            configureTransform(width, height);
            // The recorder must exist before the camera opens, because onOpened goes straight on
            // to set it up.
            mediaRecorderManager.createNewMediaRecorder(videoSize, sensorOrientation);
            //noinspection MissingPermission
            cameraManager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            cameraOpenCloseLock.release();
            LOGGER.error("Cannot access the camera.", e);
            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, "Cannot access the camera."));
        } catch (NullPointerException e) {
            // An NPE is treated as the Camera2API not being supported on the device.
            cameraOpenCloseLock.release();
            LOGGER.error("This device does not support Camera2API", e);
            throw new RuntimeException("This device does not support Camera2API");
        } catch (InterruptedException e) {
            // The interrupt is not restored. It is rethrown as an unchecked exception instead.
            LOGGER.error("Interrupted while trying to lock camera opening.", e);
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        }
    }

    /**
     * Waits for the permit without a timeout. It then closes, in order, the session, the device
     * and the recorder, and gives the permit back in every case.
     */
    private void closeCamera() {
        LOGGER.debug("Closing camera");
        try {
            cameraOpenCloseLock.acquire();
            closePreviewSession();
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
            mediaRecorderManager.releaseMediaRecorder();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.");
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    /**
     * Configures the necessary transforms for {@link VideoRecorder#textureView}.
     * This method should not to be called until the camera preview size is determined in
     * openCamera, or until the size of `textureView` is fixed.
     *
     * @param viewWidth  The width of `textureView`
     * @param viewHeight The height of `textureView`
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        // Does nothing until openCamera has chosen a preview size, or after stopRecording has
        // cleared the view.
        if (null == textureView || null == previewSize) {
            return;
        }
        Matrix matrix = VideoUtils.configureTransform(this.previewSize, viewWidth, viewHeight, context);
        textureView.setTransform(matrix);
    }

    private void handleCameraClosed(CameraDevice currentCameraDevice) {
        // The permit is still held only while the camera is opening; onOpened gave it back.
        if (cameraDevice != currentCameraDevice) {
            cameraOpenCloseLock.release();
        }
        currentCameraDevice.close();
        cameraDevice = null;
    }

    /**
     * Works as a toggle under the recording lock: it starts recording if none is running, and
     * stops it otherwise.
     */
    private void startRecordingVideoChunks() {
        // We need to sync here because multiple threads can call this method
        synchronized (mIsRecordingVideo) {
            if (!mIsRecordingVideo.get()) {
                try {
                    startRecordingVideo();
                    // Scheduled before the session is configured. A tick that comes before
                    // onConfigured finds the running flag false and only reschedules.
                    backgroundHandler.postDelayed(stopStartMediaRecorder, SeizureVideoProcessor.CHUNK_LENGTH_IN_MILLIS);
                } catch (Exception e) {
                    LOGGER.error("Failed to start recording video", e);
                }
            } else {
                try {
                    stopRecordingVideo();
                } catch (Exception e) {
                    LOGGER.error("Failed to stop recording video", e);
                }
            }
        }
    }

    private void startRecordingVideo() {
        // Returns quietly if the camera is not open, the surface is not ready or no size has been
        // chosen yet.
        if (null == cameraDevice || !textureView.isAvailable() || null == previewSize) {
            return;
        }
        try {
            closePreviewSession();
            SurfaceTexture texture = textureView.getSurfaceTexture();

            // We configure the size of default buffer to be the size of camera preview we want.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            // Build a capture request for recording.
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

            // Set up Surface for the camera preview
            List<Surface> surfaces = new ArrayList<>();
            // Both surfaces must be targets of the request and also be listed when the session is
            // created.
            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            previewBuilder.addTarget(previewSurface);

            // Set up Surface for encoding the video
            recorderSurface = MediaCodec.createPersistentInputSurface();
            // The recorder is prepared on the persistent surface before the session exists, so the
            // surface is valid when the session is configured. The periodic rotation later reuses
            // this surface.
            mediaRecorderManager.setUpMediaRecorder(seizureVideoProcessor.generateChunkFile(), recorderSurface);
            surfaces.add(recorderSurface);
            previewBuilder.addTarget(recorderSurface);

            // Start a capture session
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    // The repeating request starts before the recorder. The running flag is set
                    // only after the start, so the rotation never stops a recorder that has not
                    // started.
                    previewSession = cameraCaptureSession;
                    updatePreview();
                    mIsRecordingVideo.set(true);
                    mediaRecorderManager.startMediaRecorder();
                    mIsRunningMediaRecorder.set(true);
                }

                @Override
                public void onConfigureFailed(
                        CameraCaptureSession cameraCaptureSession) {
                    // Both flags stay false, so the rotation does nothing.
                    userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, "Failed to start video recording"));
                }

                @Override
                public void onClosed(CameraCaptureSession session) {
                    // However the session ends, the recorder stops and both flags are cleared.
                    super.onClosed(session);
                    closePreviewSession();
                    mediaRecorderManager.stopMediaRecorder();
                    mIsRecordingVideo.set(false);
                    mIsRunningMediaRecorder.set(false);
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IOException e) {
            LOGGER.error("Failed to start recording", e);
        }
    }

    /**
     * Captures stop first, so no more frames reach the recorder surface. Then the last chunk is
     * finished and handed over. A failure in one step is logged and the next step still runs; the
     * flags are always cleared.
     */
    private void stopRecordingVideo() {
        // Stop recording
        if (previewSession != null) {
            try {
                previewSession.stopRepeating();
            } catch (Exception e) {
                // Throws exception if session is already closed as a result of a call to close()
                LOGGER.warn("Exception while stopping preview, probably already called... ignoring", e);
            }
            try {
                previewSession.abortCaptures();
            } catch (Exception e) {
                // Throws exception if session is already closed as a result of a call to close()
                LOGGER.warn("Exception while stopping preview, probably already called... ignoring", e);
            }
        }
        // Under the rotation's lock, so a rotation never runs halfway through this stop.
        synchronized (mIsRunningMediaRecorder) {
            try {
                File videoFile = mediaRecorderManager.stopMediaRecorder();
                seizureVideoProcessor.processRecordedChunk(videoFile, true);
            } catch (Exception e) {
                LOGGER.warn("Exception stopping media recorder, potentially lost last video buffer...", e);
            }
            mIsRunningMediaRecorder.set(false);
        }
        mIsRecordingVideo.set(false);
    }

    /**
     * Does nothing when no session is open.
     */
    private void closePreviewSession() {
        if (previewSession == null) {
            return;
        }
        LOGGER.debug("Closing preview session");
        previewSession.close();
        previewSession = null;
    }

    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * quitSafely drops delayed messages that are not yet due, which ends the 30000 ms rotation
     * loop. join then waits for the thread to finish. If interrupted, the fields keep their old
     * values.
     */
    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }

        LOGGER.debug("Stopping background thread");
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            LOGGER.error("Failed to stop background thread", e);
        }
    }

    /**
     * Camera teardown happens once the camera is open. When recording, the last chunk is finished
     * before the camera closes, and the camera closes before its thread stops.
     */
    void stopRecording() {
        LOGGER.debug("Stopping video recording");
        if (previewView != null) {
            synchronized (mIsRecordingVideo) {
                if (mIsRecordingVideo.get()) {
                    stopRecordingVideo();
                    closeCamera();
                } else if (cameraDevice != null) {
                    // Open, with its session not configured yet or failed. A camera still opening
                    // holds the permit until onOpened runs on this thread, so it is not waited for.
                    closeCamera();
                }
                stopBackgroundThread();
            }

            WindowManager windowManager;
            try {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // removeView throws if the view was never added, for example without overlay
                // permission.
                windowManager.removeView(previewView);
            } catch (Exception e) {
                // Ignore
            }
            this.textureView = null;
            this.previewView = null;
            this.isPreviewExpanded = false;
        }
        if (filesProcessedSubscription != null && !filesProcessedSubscription.isDisposed()) {
            filesProcessedSubscription.dispose();
        }
        // IDLE is emitted even when nothing was recording.
        status.onNext(Status.IDLE);
    }

    /**
     * Each call inflates a new preview view. The camera is only opened if no recording is running.
     */
    void startRecording() {
        LOGGER.debug("Starting video recording");
        seizureVideoProcessor.startRecording();

        // Report RECORDING whenever a processed chunk of video is reported.
        filesProcessedSubscription = seizureVideoProcessor
                .observeFilesProcessed()
                .subscribe(processed -> {
                    // A false value from the processor leaves the status unchanged.
                    if (processed) {
                        status.onNext(Status.RECORDING);
                    }
                });

        LayoutInflater inflater = LayoutInflater.from(context);
        previewView = inflater
                .inflate(R.layout.v2_video_recorder_preview, null);
        textureView = previewView.findViewById(R.id.autoFitTextureView);
        // This first call adds the view to the window through the addView fallback. The surface,
        // and so the camera, only becomes ready once the view is attached.
        setPreviewExpanded(false);

        if (!mIsRecordingVideo.get()) {
            startBackgroundThread();

            if (textureView.isAvailable()) {
                LOGGER.debug("TextureView is available");
                openCamera(textureView.getWidth(), textureView.getHeight());
            } else {
                LOGGER.debug("TextureView is not available yet");
                textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
        }

        LOGGER.debug("Set status to RECORDING");
        // RECORDING is reported right away, before the camera has opened.
        status.onNext(Status.RECORDING);
    }

    void startSeizure() {
        seizureVideoProcessor.startSeizure();
        // Only report the seizure status while recording is running.
        if (previewView != null) {
            status.onNext(Status.RECORDING_SEIZURE);
        }
    }

    /**
     * The status stays RECORDING_SEIZURE until the processor reports the next processed chunk.
     */
    void stopSeizure() {
        seizureVideoProcessor.stopSeizure();
    }

    /**
     * Each processed chunk emits RECORDING again. distinctUntilChanged keeps these repeats from
     * reaching observers.
     */
    Observable<Status> observeStatus() {
        return this.status
                .distinctUntilChanged();
    }

    /**
     * The order matches the child indices 0, 1 and 2 in VideoRecorderDot.
     */
    public enum Status {
        IDLE,
        RECORDING,
        RECORDING_SEIZURE,
    }

}
