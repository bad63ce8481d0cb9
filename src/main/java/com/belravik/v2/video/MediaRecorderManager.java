package com.belravik.v2.video;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the {@link MediaRecorder} that encodes the camera frames drawn on the recorder surface
 * into one H.264 MP4 chunk file at a time.
 */
public class MediaRecorderManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(MediaRecorderManager.class);

    private static final int VIDEO_ENCODING_BIT_RATE = 2_000_000;
    private static final int VIDEO_FRAME_RATE = 30;

    private final Context context;
    private final UserFeedbackManager userFeedbackManager;

    private MediaRecorder mediaRecorder;
    private Size videoSize;
    private Integer sensorOrientation;
    /**
     * The chunk being recorded; set up by setUpMediaRecorder and handed out by stopMediaRecorder.
     */
    private File chunkFile;
    private boolean recording = false;

    @Inject
    public MediaRecorderManager(Context context, UserFeedbackManager userFeedbackManager) {
        this.context = context;
        this.userFeedbackManager = userFeedbackManager;
    }

    public void createNewMediaRecorder(Size videoSize, Integer sensorOrientation) {
        releaseMediaRecorder();
        this.videoSize = videoSize;
        this.sensorOrientation = sensorOrientation;
        mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(context) : new MediaRecorder();
    }

    /**
     * Prepares the recorder to write the frames of the given (persistent) input surface to file.
     */
    public void setUpMediaRecorder(File file, Surface surface) throws IOException {
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.setVideoEncodingBitRate(VIDEO_ENCODING_BIT_RATE);
        mediaRecorder.setVideoFrameRate(VIDEO_FRAME_RATE);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setInputSurface(surface);
        // The app runs in portrait, where the camera image needs the sensor's own rotation.
        mediaRecorder.setOrientationHint(sensorOrientation != null ? sensorOrientation : 0);
        mediaRecorder.prepare();
        chunkFile = file;
    }

    public void startMediaRecorder() {
        try {
            mediaRecorder.start();
            recording = true;
        } catch (IllegalStateException e) {
            LOGGER.error("Failed to start media recorder", e);
            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, "Failed to start video recording"));
        }
    }

    public void setUpAndStartMediaRecorder(File file, Surface surface) throws IOException {
        setUpMediaRecorder(file, surface);
        startMediaRecorder();
    }

    /**
     * Finishes the current chunk and returns its file, or null when nothing was recording. The
     * recorder is left ready for the next setUpMediaRecorder.
     */
    public File stopMediaRecorder() {
        if (!recording) {
            return null;
        }
        recording = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no frame reached the encoder; the chunk is then unusable.
            LOGGER.warn("Failed to stop media recorder, chunk {} may be empty", chunkFile, e);
        }
        mediaRecorder.reset();
        File finishedChunk = chunkFile;
        chunkFile = null;
        return finishedChunk;
    }

    public void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
    }
}
