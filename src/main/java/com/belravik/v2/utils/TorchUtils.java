/*
 * Keeps a torch on/off state that only setTorchEnabled updates, and only after the camera service
 * accepted the change. setTorchEnabled uses findCameraWithFlash to pick a camera. Failures are
 * logged, and an access error is also shown to the user as an error snackbar.
 */
package com.belravik.v2.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Switches the flashlight of the first camera that has a flash and reports its state.
 */
@Singleton
public class TorchUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(TorchUtils.class);

    private final UserFeedbackManager userFeedbackManager;
    /**
     * Holds the last state successfully set, starting at false. Failed or skipped requests leave
     * it unchanged.
     */
    private final BehaviorSubject<Boolean> torchStatusSubject = BehaviorSubject.createDefault(false);

    @Inject
    public TorchUtils(UserFeedbackManager userFeedbackManager) {
        this.userFeedbackManager = userFeedbackManager;
    }

    /**
     * The state is published only after setTorchMode returns. When no camera has a flash, or
     * camera access fails, the subject keeps its previous value.
     */
    public void setTorchEnabled(Context context, boolean enabled) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = findCameraWithFlash(cameraManager);
            if (cameraId == null) {
                LOGGER.warn("No camera with a flash found, cannot switch the torch {}", enabled ? "on" : "off");
                return;
            }
            cameraManager.setTorchMode(cameraId, enabled);
            torchStatusSubject.onNext(enabled);
        } catch (CameraAccessException e) {
            LOGGER.error("Failed to switch the torch {}", enabled ? "on" : "off", e);
            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, "Cannot access the flashlight."));
        }
    }

    /**
     * Takes cameras in getCameraIdList order and returns the first one whose FLASH_INFO_AVAILABLE
     * is TRUE. A null characteristic counts as no flash, and null is returned when no camera
     * qualifies.
     */
    private String findCameraWithFlash(CameraManager cameraManager) throws CameraAccessException {
        for (String id : cameraManager.getCameraIdList()) {
            Boolean flashAvailable = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (Boolean.TRUE.equals(flashAvailable)) {
                return id;
            }
        }
        return null;
    }

    /**
     * Starts with false and replays the latest state to each new subscriber.
     */
    public Observable<Boolean> observeTorchStatus() {
        // Repeated equal values are dropped. For example, calling setTorchEnabled(true) twice in a
        // row emits true only once.
        return torchStatusSubject
                .distinctUntilChanged();
    }
}
