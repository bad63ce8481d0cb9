/*
 * Turns the device's Bluetooth-quality, EEG-quality, detection-event and raw-sample streams into
 * LiveData for the detection screen. It also keeps per-event flags that let the screen play start
 * and end notifications only once for each event. Every subscription opened in the constructor
 * goes into one CompositeDisposable, and onCleared releases them. When a STARTED event arrives,
 * the flags are reset before the event is published, so observers of the new event see cleared
 * flags.
 */
package com.belravik.v2.ui.detection;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.detection.DetectionEvent;
import com.belravik.v2.detection.DetectionEventStatus;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.quality.BluetoothQuality;
import com.belravik.v2.quality.DataQualityManager;
import com.belravik.v2.quality.EegQuality;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetectionViewModel extends ViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger(DetectionViewModel.class);
    /**
     * Owns all four stream subscriptions made in the constructor; clearing it in onCleared stops
     * the streams from pushing into a view model the UI has dropped.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final MutableLiveData<BluetoothQualityStatus> bluetoothQuality = new MutableLiveData<>();
    private final MutableLiveData<EegQuality> dataQuality = new MutableLiveData<>();
    private final MutableLiveData<DetectionEvent> detectionEvents = new MutableLiveData<>();
    /**
     * Number of non-GOOD Bluetooth readings since the last GOOD one; a GOOD reading resets it to
     * zero.
     */
    private final AtomicInteger badQualityCount = new AtomicInteger(0);
    private final MutableLiveData<DetectionSteps> currentStep = new MutableLiveData<>(DetectionSteps.DETECTING);
    private final MutableLiveData<Float> eegValue = new MutableLiveData<>(0f);
    /**
     * Per-event flags: the STARTED branch below resets all four together, and the notification
     * methods use two of them to act only once.
     */
    private boolean detectionEndConfirmed = false;
    private boolean detectionStartNotificationsPlayed = false;
    private boolean detectionEndNotificationsPlayed = false;
    private boolean awarenessTestStarted = false;
    private final SeizureDetectionManager seizureDetectionManager;
    private final SeizureNotificationsManager seizureNotificationsManager;

    @Inject
    public DetectionViewModel(DataQualityManager dataQualityManager,
                              SeizureDetectionManager seizureDetectionManager,
                              DeviceConnection connection,
                              SchedulersProvider schedulersProvider,
                              SeizureNotificationsManager seizureNotificationsManager) {
        this.seizureDetectionManager = seizureDetectionManager;
        this.seizureNotificationsManager = seizureNotificationsManager;

        // Debounces bad Bluetooth: after GOOD, BAD, BAD the count is 2 and nothing changes, and
        // the third BAD makes it 3, which shows the bad-Bluetooth view. Later BADs keep counting,
        // but changeIfDistinct stops them from setting the same value again.
        subscriptions.add(dataQualityManager.getBluetoothQuality().observeOn(schedulersProvider.mainThread()).subscribe(btQuality -> {
            if (btQuality.equals(BluetoothQuality.GOOD)) {
                badQualityCount.set(0);
                changeIfDistinct(BluetoothQualityStatus.OK);
            } else if (badQualityCount.incrementAndGet() >= 3) {
                changeIfDistinct(BluetoothQualityStatus.SHOW_BAD_BLUETOOTH_VIEW);
            }
        }));

        subscriptions.add(dataQualityManager.getDataQualitySubject().observeOn(schedulersProvider.mainThread()).subscribe(dataQuality::setValue));
        subscriptions.add(seizureDetectionManager.getDetectionEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // The flags are reset before setValue, so anything that observes the STARTED event
            // reads fresh flags.
            if (event.getStatus().equals(DetectionEventStatus.STARTED)) {
                this.detectionEndConfirmed = false;
                this.detectionStartNotificationsPlayed = false;
                this.detectionEndNotificationsPlayed = false;
                this.awarenessTestStarted = false;
            }
            detectionEvents.setValue(event);
        }));

        // This stream has no observeOn, so samples can arrive on a background thread; postValue
        // hands each value at index 0 of a packet to the main thread.
        subscriptions.add(connection.getDataPacketStream().map(packet -> packet.getData(0)).subscribe(eegValue::postValue));
    }

    public boolean isDetectionEndConfirmed() {
        return detectionEndConfirmed;
    }

    public void setDetectionEndConfirmed(boolean detectionEndConfirmed) {
        this.detectionEndConfirmed = detectionEndConfirmed;
    }

    /**
     * Sets the value only when it changes and treats an unset value as OK, so an OK reading before
     * any other value leaves the LiveData empty.
     */
    private void changeIfDistinct(BluetoothQualityStatus newValue) {
        BluetoothQualityStatus oldValue = bluetoothQuality.getValue() != null ? bluetoothQuality.getValue() : BluetoothQualityStatus.OK;
        if (!oldValue.equals(newValue)) {
            bluetoothQuality.setValue(newValue);
        }
    }

    public LiveData<DetectionSteps> getCurrentStep() {
        return currentStep;
    }

    public LiveData<Float> getEegValue() {
        return eegValue;
    }

    public void setCurrentStep(DetectionSteps detectionSteps) {
        this.currentStep.setValue(detectionSteps);
    }

    /**
     * Replays the manager's current event if there is one, so a recreated screen resumes it;
     * otherwise it shows DETECTING. Both quality values are forced back to their good states.
     */
    public void setInitialState() {
        DetectionEvent currentEvent = seizureDetectionManager.getCurrentEvent();
        if (currentEvent != null) {
            detectionEvents.setValue(currentEvent);
        } else {
            currentStep.setValue(DetectionSteps.DETECTING);
        }
        bluetoothQuality.setValue(BluetoothQualityStatus.OK);
        dataQuality.setValue(EegQuality.GOOD);
    }

    /**
     * The flag makes repeated calls within one event do nothing; only a new STARTED event re-arms
     * it.
     */
    public synchronized void playDetectionStartNotifications(Activity activity) {
        if (!detectionStartNotificationsPlayed) {
            seizureNotificationsManager.notifyOnSeizureStart(activity);
            detectionStartNotificationsPlayed = true;
        }
    }

    /**
     * cancelDetection is passed as the immediately argument, so a cancelled detection turns the
     * torch off at once instead of after the delay.
     */
    public synchronized void playDetectionEndNotifications(Activity activity, boolean cancelDetection) {
        if (!detectionEndNotificationsPlayed) {
            seizureNotificationsManager.notifyOnSeizureEnd(activity, cancelDetection);
            detectionEndNotificationsPlayed = true;
        }
    }

    public LiveData<BluetoothQualityStatus> getBluetoothQuality() {
        return bluetoothQuality;
    }

    public MutableLiveData<EegQuality> getDataQuality() {
        return dataQuality;
    }

    public LiveData<DetectionEvent> getDetectionEvents() {
        return detectionEvents;
    }

    public boolean isAwarenessTestStarted() {
        return awarenessTestStarted;
    }

    public void setAwarenessTestStarted(boolean awarenessTestStarted) {
        this.awarenessTestStarted = awarenessTestStarted;
    }

    public void startManualSeizure() {
        seizureDetectionManager.startManualSeizureDetection();
    }

    public void stopManualSeizure() {
        seizureDetectionManager.stopManualSeizureDetection();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every subscription but leaves the container usable.
        subscriptions.clear();
    }
}
