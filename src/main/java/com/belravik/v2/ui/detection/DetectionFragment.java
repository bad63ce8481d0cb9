/*
 * Runs the main detection screen, turning the shared DetectionViewModel's streams into what the
 * user sees and hears. Detection events move the current step from DETECTING to DETECTION_STARTED
 * and then DETECTION_ENDED, and the step observer swaps the displayed child and the start and stop
 * buttons; a 10-second timer or the confirm button then returns to DETECTING. Bad EEG or Bluetooth
 * quality leads to the adjust-headset or bad-quality screen. Status icons mirror the torch, sound
 * and vibration streams and let the user switch them off, while the video dot and setting drive
 * overlay and video permission requests.
 */
package com.belravik.v2.ui.detection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belravik.R;
import com.belravik.databinding.V2FragmentDetectionBinding;
import com.belravik.databinding.V2ViewDetectingBinding;
import com.belravik.databinding.V2ViewDetectionEndBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.AppPermission;
import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.detection.DetectionEvent;
import com.belravik.v2.detection.DetectionEventStatus;
import com.belravik.v2.detection.SeizureDetection;
import com.belravik.v2.quality.EegQuality;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.TorchUtils;
import com.belravik.v2.utils.VibrationUtils;
import com.belravik.v2.video.VideoManager;
import com.belravik.v2.video.VideoRecorder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.Instant;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetectionFragment extends BaseFragment<V2FragmentDetectionBinding> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DetectionFragment.class);

    /**
     * Request code passed with the overlay-permission settings screen started in
     * askForVideoPermission.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 3946;

    @Inject
    TorchUtils torchUtils;

    @Inject
    VibrationUtils vibrationUtils;

    @Inject
    SoundUtils soundUtils;

    @Inject
    SeizureNotificationsManager seizureNotificationsManager;

    @Inject
    SettingsManager settingsManager;

    @Inject
    SchedulersProvider schedulers;

    @Inject
    VideoManager videoManager;

    @Inject
    VideoRecorder videoRecorder;

    @Inject
    AppPermissionManager appPermissionManager;

    /**
     * Pending 10-second auto-confirm timer; null until the first detection end, and disposed on
     * pause or manual confirm, which hideDetectionEndedAfterDelay treats as absent.
     */
    private Disposable autoConfirmDetectionEndSubscription;

    /**
     * Bound in setupBindings to this fragment's root view, as is the detection-end binding below.
     */
    private V2ViewDetectingBinding viewDetectingBinding;

    private V2ViewDetectionEndBinding viewDetectionEndBinding;

    private DetectionViewModel viewModel;

    public DetectionFragment() {
        super(R.layout.v2_fragment_detection, "Detection");
    }

    @Override
    protected V2FragmentDetectionBinding bindingInflater(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachToRoot
    ) {
        return V2FragmentDetectionBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void setupBindings() {
        // bind looks up views by id inside the existing root instead of inflating new ones, so
        // both bindings point into this fragment's own layout.
        viewDetectingBinding = V2ViewDetectingBinding.bind(binding.getRoot());
        viewDetectionEndBinding = V2ViewDetectionEndBinding.bind(binding.getRoot());
    }

    @Override
    protected void inject(final AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate with the activity as owner, so the model exists before onViewCreated
        // registers observers and is shared with the other detection screens.
        viewModel = createModel(requireActivity(), DetectionViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LOGGER.debug("create view detection fragment");

        // Each observer uses the view lifecycle owner, so it is dropped when the view is destroyed
        // and registered again when the view is recreated.
        viewModel.getDetectionEvents().observe(getViewLifecycleOwner(), this::handleDetectionEvent);
        viewModel.getBluetoothQuality().observe(getViewLifecycleOwner(), this::handleBluetoothQuality);
        viewModel.getDataQuality().observe(getViewLifecycleOwner(), this::handleDataQuality);
        viewModel.getCurrentStep().observe(getViewLifecycleOwner(), this::showView);
        // With the graph setting off, no observer is attached to the EEG values at all and the
        // graph view is removed from the layout.
        if (settingsManager.getBooleanSetting(Settings.SHOW_EEG_GRAPH)) {
            viewModel.getEegValue().observe(getViewLifecycleOwner(), (value) -> binding.eegGraphView.setValue(value));
        } else {
            binding.eegGraphView.setVisibility(View.GONE);
        }

        // Flashlight icon
        addSubscription(
                torchUtils.observeTorchStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((torchStatus) -> {
                            // Runs on the main thread because of observeOn, so the icon can be
                            // changed here; false hides it but keeps its space (INVISIBLE).
                            LOGGER.debug("Setting flashlight icon to {}", torchStatus);
                            viewDetectingBinding.flashLightIcon.setVisibility(torchStatus ? View.VISIBLE : View.INVISIBLE);
                        })
        );

        // Sound & Vibration icon
        addSubscription(
                Observable.combineLatest(
                        soundUtils.observeSoundStatus(),
                        vibrationUtils.observeVibrationStatus(),
                        Pair::new
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(soundAndVibration -> {
                            // combineLatest emits again whenever either stream changes, once both
                            // have emitted; first holds the sound status, second the vibration
                            // status.
                            LOGGER.debug("Setting sound icon to {}", soundAndVibration.first);
                            viewDetectingBinding.soundIcon.setVisibility(soundAndVibration.first ? View.VISIBLE : View.GONE);

                            // The vibration icon shows only when sound is off and vibration on, so
                            // at most one of the two icons is visible; sound true and vibration
                            // true gives the sound icon only.
                            LOGGER.debug("Setting vibration icon to {}", !soundAndVibration.first && soundAndVibration.second);
                            viewDetectingBinding.vibrationIcon.setVisibility(!soundAndVibration.first && soundAndVibration.second ? View.VISIBLE : View.GONE);
                        })
        );

        binding.videoRecorderDot.setVideoRecorder(videoRecorder);

        // Asked on every view creation while the setting is on; askForVideoPermission chooses
        // between the overlay settings screen and the video permission.
        if (settingsManager.getBooleanSetting(Settings.ENABLE_VIDEO)) {
            askForVideoPermission();
        }

        setOnclickListeners();
    }

    /**
     * Applies a step by showing the child at the step's view index and, on the detecting page,
     * toggling the start and stop buttons; a null step, as an unset live value, is ignored.
     */
    private void showView(DetectionSteps steps) {
        if (steps == null) {
            return;
        }
        binding.detectionViews.setDisplayedChild(steps.getViewIndex());
        switch (steps) {
            case DETECTING:
                viewDetectingBinding.startSeizureButton.setVisibility(View.VISIBLE);
                // Stops the pulse started in DETECTION_STARTED before the stop button is hidden.
                viewDetectingBinding.stopSeizureButton.clearAnimation();
                viewDetectingBinding.stopSeizureButton.setVisibility(View.INVISIBLE);
                break;
            case DETECTION_STARTED:
                viewDetectingBinding.startSeizureButton.setVisibility(View.INVISIBLE);
                viewDetectingBinding.stopSeizureButton.setVisibility(View.VISIBLE);
                // The pulse is loaded again each time this step is shown.
                final Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse);
                viewDetectingBinding.stopSeizureButton.setAnimation(animation);
                break;
            // Only the displayed child changes; handleSeizureEnded fills the duration text before
            // it sets this step.
            case DETECTION_ENDED:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops a pending auto-confirm so it cannot fire while paused;
        // hideDetectionEndedAfterDelay replaces a disposed timer on its next call.
        if (autoConfirmDetectionEndSubscription != null) {
            autoConfirmDetectionEndSubscription.dispose();
        }
        videoRecorder.hidePreview();
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.setInitialState();
        // Video is enabled only when the setting, default false, and the video permission both
        // hold; checked on each resume, so a permission granted meanwhile takes effect on return.
        videoManager.setPermissionsEnabled(settingsManager.getBooleanSetting(Settings.ENABLE_VIDEO, false) && appPermissionManager.checkPermission(requireContext(), AppPermission.VIDEO));
    }

    private void handleDataQuality(EegQuality quality) {
        // Only BAD navigates; navigation exceptions are swallowed, for example when the action is
        // not valid from the current destination, so repeated BAD values do not crash the screen.
        if (quality.equals(EegQuality.BAD)) {
            // Bad eeg quality, show view instructing user to adjust headset position
            try {
                getNavigation().navigate(R.id.action_detection_to_adjustHeadset);
            } catch (Exception ignored) {
            }
        }
    }

    private void handleBluetoothQuality(BluetoothQualityStatus status) {
        // Constant first in equals, so a null status is simply ignored.
        if (BluetoothQualityStatus.SHOW_BAD_BLUETOOTH_VIEW.equals(status)) {
            // Bad bluetooth quality, show bad quality view
            try {
                getNavigation().navigate(R.id.action_detection_to_badQuality);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Formats the detection length as whole seconds in words for the default locale;
     * PeriodType.seconds keeps it from being split into minutes, so 90.4 s prints as "90 seconds"
     * in English.
     */
    private String getSeizureDetectionDuration(SeizureDetection seizureDetection) {

        final Period period = new Period(getRoundedSeconds(seizureDetection.getStart(), seizureDetection.getEnd()),
                PeriodType.seconds());

        final PeriodFormatter periodFormatter = PeriodFormat.wordBased(Locale.getDefault());
        return periodFormatter.print(period);
    }

    private Seconds getRoundedSeconds(Instant startTime, Instant endTime) {
        // Duration of less than 1 second will be rounded up
        final float seconds = (endTime.getMillis() - startTime.getMillis()) / 1000.0f;
        // Math.round rounds half up and max lifts the result to at least 1: 300 ms gives
        // round(0.3) = 0, raised to 1; 1600 ms gives 2; a negative span also becomes 1.
        return Seconds.seconds(NumberUtils.max(Math.round(seconds), 1));
    }

    private void handleDetectionEvent(DetectionEvent detectionEvent) {
        // Null events are skipped; every status other than STARTED counts as an end and passes the
        // event's detection on.
        if (detectionEvent != null) {
            if (detectionEvent.getStatus() == DetectionEventStatus.STARTED) {
                handleSeizureStarted();
            } else {
                handleSeizureEnded(detectionEvent.getDetection());
            }

        }
    }

    /**
     * Switches to the stop-button view and asks the model to play the start notifications, which
     * need the activity.
     */
    private void handleSeizureStarted() {

        viewModel.setCurrentStep(DetectionSteps.DETECTION_STARTED);

        viewModel.playDetectionStartNotifications(requireActivity());
    }

    private void hideDetectionEndedAfterDelay() {
        // To avoid creating multiple subscriptions
        if (!DetectionSteps.DETECTION_ENDED.equals(viewModel.getCurrentStep().getValue())) {
            return;
        }

        // A timer disposed by onPause or the confirm button counts as absent and is replaced.
        if (autoConfirmDetectionEndSubscription == null || autoConfirmDetectionEndSubscription.isDisposed()) {
            autoConfirmDetectionEndSubscription = Observable.timer(10, TimeUnit.SECONDS, schedulers.timers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((tick) -> {
                        // Marking the end confirmed makes handleSeizureEnded return early for
                        // further end events.
                        viewModel.setDetectionEndConfirmed(true);
                        viewModel.setCurrentStep(DetectionSteps.DETECTING);
                    });
        }
    }

    private void handleSeizureEnded(SeizureDetection seizureDetection) {
        // With the awareness test setting on, an end only flags the test as started; the end view,
        // duration text and end notifications are skipped, and the stop button later opens the
        // test.
        if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_AWARENESS_TEST, false)) {
            viewModel.setAwarenessTestStarted(true);
        } else {

            if (viewModel.isDetectionEndConfirmed()) {
                // DO NOT SHOW DETECTION ENDED TEXT AGAIN
                return;
            }

            // The text is filled before the step changes, and hideDetectionEndedAfterDelay must
            // run after setCurrentStep because it returns early unless the step reads
            // DETECTION_ENDED.
            String durationString = getSeizureDetectionDuration(seizureDetection);
            viewDetectionEndBinding.seizureDurationText.setText(durationString);

            viewModel.setCurrentStep(DetectionSteps.DETECTION_ENDED);

            viewModel.playDetectionEndNotifications(requireActivity(), seizureDetection.isManualEnd());

            hideDetectionEndedAfterDelay();
        }
    }

    /**
     * Wires every click handler again on each view creation; the handlers read or change state
     * through the model.
     */
    private void setOnclickListeners() {
        viewDetectingBinding.startSeizureButton.setOnClickListener((view) -> onStartSeizureClicked());
        viewDetectingBinding.stopSeizureButton.setOnClickListener((view) -> onStopSeizureClicked());
        viewDetectingBinding.flashLightIcon.setOnClickListener((view) -> onFlashlightClicked());
        viewDetectingBinding.soundIcon.setOnClickListener((view) -> onSoundIconClicked());
        viewDetectingBinding.vibrationIcon.setOnClickListener((view) -> onVibrationIconClicked());

        viewDetectionEndBinding.seizureEndConfirmButton.setOnClickListener((view) -> onSeizureEndConfirmedClicked());

        binding.videoRecorderDot.setOnClickListener((view) -> onVideoRecorderDotClicked());
    }

    private void onStartSeizureClicked() {
        viewModel.startManualSeizure();
    }

    private void onStopSeizureClicked() {
        // During an awareness test the stop button confirms the end, resets to DETECTING and opens
        // the test screen instead of stopping a manual seizure.
        if (viewModel.isAwarenessTestStarted()) {
            viewModel.setDetectionEndConfirmed(true);
            viewModel.setCurrentStep(DetectionSteps.DETECTING);
            getNavigation().navigate(R.id.action_detection_to_awareness_test);
        } else {
            viewModel.stopManualSeizure();
        }
    }

    private void onFlashlightClicked() {
        // Each icon handler acts only while its icon is visible, hides it at once and switches the
        // feature off; none switches it back on.
        if (viewDetectingBinding.flashLightIcon.getVisibility() == View.VISIBLE) {
            viewDetectingBinding.flashLightIcon.setVisibility(View.INVISIBLE);
            torchUtils.setTorchEnabled(requireActivity(), false);
        }
    }

    private void onSoundIconClicked() {
        if (viewDetectingBinding.soundIcon.getVisibility() == View.VISIBLE) {
            // Turning sound off alone would let the combined stream show the vibration icon;
            // switching vibration off as well keeps both hidden.
            viewDetectingBinding.soundIcon.setVisibility(View.INVISIBLE);
            soundUtils.setSoundEnabled(false);
            vibrationUtils.setVibrationEnabled(false);
        }
    }

    private void onVibrationIconClicked() {
        if (viewDetectingBinding.vibrationIcon.getVisibility() == View.VISIBLE) {
            viewDetectingBinding.vibrationIcon.setVisibility(View.INVISIBLE);
            vibrationUtils.setVibrationEnabled(false);
        }
    }

    private void onSeizureEndConfirmedClicked() {
        // Cancels the pending auto-confirm so it cannot fire later, then does what the timer would
        // have done.
        if (autoConfirmDetectionEndSubscription != null) {
            autoConfirmDetectionEndSubscription.dispose();
        }
        viewModel.setDetectionEndConfirmed(true);
        viewModel.setCurrentStep(DetectionSteps.DETECTING);
    }

    private void onVideoRecorderDotClicked() {
        if (android.provider.Settings.canDrawOverlays(requireContext())) {
            // The dot is disabled for 500 ms around the toggle, so quick repeated taps cannot
            // toggle the preview twice; without overlay permission a tap asks for permission
            // instead.
            binding.videoRecorderDot.setEnabled(false);
            videoRecorder.togglePreview();
            binding.videoRecorderDot.postDelayed(() -> binding.videoRecorderDot.setEnabled(true), 500);
        } else {
            askForVideoPermission();
        }
    }

    private void askForVideoPermission() {
        // Two stages: without overlay permission the system settings screen for this package opens
        // and the video permission is not asked; only once overlays are allowed is the video
        // permission requested.
        if (!android.provider.Settings.canDrawOverlays(requireContext())) {
            // SYSTEM_ALERT_WINDOW permission not granted...
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getContext().getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
        } else {
            // SYSTEM_ALERT_WINDOW permission is granted but still request the video permission
            appPermissionManager.requestPermission(requireActivity(), AppPermission.VIDEO);
        }
    }

}
