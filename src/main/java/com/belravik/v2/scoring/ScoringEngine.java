/*
 * Turns single data points into model scores for the connected device and republishes each result
 * to subscribers. The constructor subscribes to the model manager and keeps the latest
 * TensorflowModel it emits. onConnected builds a TensorflowEngine from that model and the device's
 * sample frequency and channel count, and onDisconnected drops the engine again. score() works
 * only between these two calls. Each result the engine produces is pushed onto the subject
 * returned by scoringResults().
 */
package com.belravik.v2.scoring;

import android.content.Context;

import com.belravik.detection.engine.DataPoint;
import com.belravik.detection.engine.MultiChannelResult;
import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.device.Device;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ScoringEngine implements RequiresConnectedDevice {

    private final Context context;
    private final TensorflowModelManager modelManager;
    /**
     * Set only by onConnected and cleared by onDisconnected; score() reads it once into a local so
     * one call sees a single consistent value.
     */
    private TensorflowEngine tensorflowEngine;
    /**
     * Holds whatever model the manager last emitted, so it can still be null if a device connects
     * before any model has loaded.
     */
    private TensorflowModel tensorflowModel;

    /**
     * The engine's result callback feeds this subject; a PublishSubject replays nothing, so a late
     * subscriber misses any earlier results.
     */
    private final PublishSubject<MultiChannelResult> scoringResultSubject = PublishSubject.create();

    @Inject
    public ScoringEngine(Context context, TensorflowModelManager modelManager) {
        this.context = context;
        this.modelManager = modelManager;
        // The manager's subject keeps its latest model and replays it on subscribe. Each later
        // emission replaces this field, but it only takes effect in engines built by the next
        // onConnected.
        this.modelManager.getTensorflowModel().subscribe(m -> tensorflowModel = m);
    }

    public Observable<MultiChannelResult> scoringResults() {
        return scoringResultSubject;
    }

    void score(DataPoint data) {
        TensorflowEngine engine = this.tensorflowEngine;
        if (engine != null) {
            engine.accept(data);
        } else {
            LOGGER.warn("Score() is being invoked but TensorFlow engine has not been initialized yet! Make sure onConnected() is called before score()");
        }
    }

    @Override
    public void onConnected(Device connectedDevice) {
        LOGGER.info("Initializing scoring engine for device {} with sample frequency {} and {} channel(s)", connectedDevice, connectedDevice.getSampleFrequency(), connectedDevice.getChannels());
        // Half the device frequency is passed here, and TensorflowEngine doubles it for its window
        // argument: 256 becomes 128 and then 256 again, while an odd 255 becomes 127 and then 254.
        this.tensorflowEngine = new TensorflowEngine(
                scoringResultSubject::onNext, context, tensorflowModel, connectedDevice.getSampleFrequency() / 2, connectedDevice.getChannels());
    }

    @Override
    public void onDisconnected() {
        LOGGER.info("Device disconnected, stopping scoring engine");

        // With the engine gone, later score() calls log a warning and discard their data until the
        // next onConnected.
        this.tensorflowEngine = null;
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(ScoringEngine.class);

}
