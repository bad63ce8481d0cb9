/*
 * Switches seizure video recording on and off and forwards seizure detection events to the
 * VideoRecorder. Starting checks the video setting, subscribes to that setting's changes and to
 * detection events, then posts the recorder start onto a Handler. Stopping clears that Handler's
 * queue, posts the recorder stop and disposes both subscriptions. The setting-change subscription
 * doubles as the started flag, while the recorder's preview view tells whether capture is actually
 * running.
 */
package com.belravik.v2.video;

import android.content.Context;
import android.os.Handler;

import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.detection.DetectionEvent;
import com.belravik.v2.detection.DetectionEventStatus;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.device.Device;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class VideoManager implements RequiresConnectedDevice {

    private final static Logger LOGGER = LoggerFactory.getLogger(VideoManager.class);

    private final Context context;
    /**
     * Created with no Looper argument, so it is tied to the looper of the thread that builds this
     * object; every recorder start and stop runs there, in posting order.
     */
    private final Handler handler = new Handler();
    private final SeizureDetectionManager seizureDetectionManager;
    private final SettingsManager settingsManager;
    private final VideoRecorder videoRecorder;

    // Detection events disposable
    private Disposable seizureDetectionSubscription;

    // Video setting events disposable
    private Disposable videoSettingChangeSubscription;


    @Inject
    public VideoManager(Context context, SeizureDetectionManager seizureDetectionManager, SettingsManager settingsManager, VideoRecorder videoRecorder) {
        this.context = context;

        this.seizureDetectionManager = seizureDetectionManager;

        this.settingsManager = settingsManager;

        this.videoRecorder = videoRecorder;
    }

    private void startRecording() {
        LOGGER.debug("Starting video recording");

        // A non-null preview view means the recorder is already running, so a repeated start does
        // nothing and the initial seizure state is applied only to a fresh recording.
        if (videoRecorder.getPreviewView() == null) {
            videoRecorder.startRecording();
            setInitialDetectionState();
        }
    }

    private void stopRecording() {
        LOGGER.debug("Stopping video recording");

        videoRecorder.stopRecording();
    }


    public Observable<Boolean> observeVideoStart() {
        // create defers the work until subscription, so each subscriber triggers its own
        // startVideo; a failure is logged and emitted as false instead of as an error.
        return Observable.create(e -> {
            try {
                startVideo();
                e.onNext(true);
            } catch (Exception e1) {
                LOGGER.error("Error starting video", e1);
                e.onNext(false);
            }
        });
    }

    private void startVideo() {
        // With no stored value the setting counts as off, so video stays off until it is enabled.
        if (!settingsManager.getBooleanSetting(Settings.ENABLE_VIDEO, false)) return;
        // Started and not stopped since (the preview view is set only once the posted start runs).
        if (videoSettingChangeSubscription != null) return;

        // Detection events are followed only while the setting is on; the subscription below
        // switches that as the setting changes, without touching the recording itself.
        watchSeizureDetections(settingsManager.getBooleanSetting(Settings.ENABLE_VIDEO));
        this.videoSettingChangeSubscription = settingsManager.getSettingChangedEvents(Settings.ENABLE_VIDEO)
                .subscribe(settingChangedEvent -> watchSeizureDetections(settingChangedEvent.isEnabled()));

        // Start capture
        handler.post(this::startRecording);
    }

    private void watchSeizureDetections(boolean enabled) {
        if (enabled) {
            // Watch for detection events
            this.seizureDetectionSubscription = seizureDetectionManager.getDetectionEvents().subscribe(detectionEvent -> {
                // Only STARTED and ENDED statuses reach the recorder; any other status is ignored.
                if (detectionEvent.getStatus() == DetectionEventStatus.STARTED) {
                    LOGGER.debug("Seizure start was detected");
                    // Seizure has started
                    videoRecorder.startSeizure();
                } else if (detectionEvent.getStatus() == DetectionEventStatus.ENDED) {
                    LOGGER.debug("Seizure end was detected");

                    // Seizure has ended
                    videoRecorder.stopSeizure();
                }
            });
        } else {
            // Stop watching for detection events
            if (this.seizureDetectionSubscription != null) {
                this.seizureDetectionSubscription.dispose();
                this.seizureDetectionSubscription = null;
            }
        }
    }

    private void setInitialDetectionState() {
        LOGGER.debug("Setting initial detection state");

        // Check to see if there is a seizure ongoing
        DetectionEvent currentDetectionEvent = seizureDetectionManager.getCurrentEvent();

        // A null current event means nothing is known yet; only a seizure already STARTED marks
        // the new recording, so it does not wait for the next detection event.
        if (currentDetectionEvent != null && currentDetectionEvent.getStatus() == DetectionEventStatus.STARTED) {
            LOGGER.debug("Seizure start was detected");
            videoRecorder.startSeizure();
        }
    }


    @Override
    public void onConnected(Device device) {
        // Connecting and disconnecting a device both stop video; starting again needs a new start
        // request.
        LOGGER.debug("onConnected");

        stopVideo();
    }

    @Override
    public void onDisconnected() {
        LOGGER.debug("onDisconnected");

        stopVideo();
    }

    public Observable<Boolean> observeVideoStop() {
        return Observable.create(e -> {
            try {
                stopVideo();
                e.onNext(true);
            } catch (Exception exception) {
                LOGGER.error("Error stopping video", exception);
                e.onNext(false);
            }
        });
    }

    private void stopVideo() {
        // Drops a start that was posted but has not run yet, so a quick stop after a start still
        // leaves recording stopped, while a start asked for after this stop still runs after it.
        handler.removeCallbacksAndMessages(null);
        // Stop capture
        handler.post(this::stopRecording);

        // Unsubscribe from detection events
        if (this.seizureDetectionSubscription != null) {
            // Disposed at once rather than through the handler, so detection events stop reaching
            // the recorder even before the posted stop runs.
            this.seizureDetectionSubscription.dispose();
            this.seizureDetectionSubscription = null;
        }

        // Unsubscribe from setting changes
        if (this.videoSettingChangeSubscription != null) {
            // Clearing this field lets a later startVideo pass its started check and subscribe
            // again.
            this.videoSettingChangeSubscription.dispose();
            this.videoSettingChangeSubscription = null;
        }
    }


    public void setPermissionsEnabled(boolean enabled) {
        // The preview view stands for running capture here: enabling starts only when nothing is
        // recording, and disabling stops only when something is.
        if (enabled && videoRecorder.getPreviewView() == null) {
            startVideo();
        } else if (!enabled && videoRecorder.getPreviewView() != null) {
            stopVideo();
        }
    }


}
