/*
 * Connects the device's packet stream to the scoring engine and turns the engine's results into
 * SCORE packets. onConnected adds two subscriptions. The first thins EEG packets and sends the
 * first value of each to ScoringEngine.score. The second pairs each engine result with the latest
 * average data quality and republishes it as a SCORE packet through getDataPacketStream().
 * onDisconnected cancels both subscriptions. getScoringResults() also offers results directly,
 * with the probability set to zero when quality is too poor.
 */
package com.belravik.v2.scoring;

import android.util.Pair;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.detection.engine.DataPoint;
import com.belravik.detection.engine.MultiChannelResult;
import com.belravik.detection.model.ModelResult;
import com.belravik.v2.DataPacketStreamProvider;
import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.quality.DataQualityManager;
import com.belravik.v2.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.Instant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ScoringManager implements DataPacketStreamProvider, RequiresConnectedDevice {

    private final DeviceConnection deviceConnection;
    private final ScoringEngine scoringEngine;
    private final DataQualityManager dataQualityManager;
    private final SchedulersProvider schedulers;

    /**
     * Output of the SCORE packets; as a PublishSubject it only reaches subscribers that are
     * already attached when a packet is emitted.
     */
    private final PublishSubject<InputFileFormat.InputDataPacket> scorePacketSubject = PublishSubject.create();

    /**
     * Holds both onConnected subscriptions so that onDisconnected can cancel them together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Inject
    public ScoringManager(DeviceConnection deviceConnection, ScoringEngine scoringEngine,
         SchedulersProvider schedulers, DataQualityManager dataQualityManager) {
        this.deviceConnection = deviceConnection;
        this.scoringEngine = scoringEngine;
        this.schedulers = schedulers;
        this.dataQualityManager = dataQualityManager;
    }

    @Override
    public void onConnected(Device connectedDevice) {
        // buffer(1, 2) keeps one packet out of every two: EEG packets 1 to 6 become lists [1], [3]
        // and [5], and concatMap unwraps them back to single packets, halving the rate that
        // reaches the engine.
        subscriptions.add(deviceConnection.getDataPacketStream()
                .subscribeOn(schedulers.scoring())
                .filter(p -> p.getDataType().equals(InputFileFormat.DataType.EEG))
                .buffer(1, 2)
                .concatMap(Observable::fromIterable)
                .subscribe(this::evaluateWithScoringEngine));

        // combineLatest emits only once both sources have emitted, then again on each new value
        // from either. So a new quality value re-sends the last result and produces another SCORE
        // packet for it.
        subscriptions.add(Observable.combineLatest(scoringEngine.scoringResults(),
                dataQualityManager.getAvgDataQualitySubject(),
                Pair::new)
                .subscribeOn(schedulers.scoring())
                .subscribe(p -> captureScore(p.first, p.second)));

    }

    @Override
    public void onDisconnected() {
        // clear() rather than dispose() keeps the container usable, so the next onConnected can
        // add new subscriptions.
        subscriptions.clear();
    }

    private void evaluateWithScoringEngine(InputFileFormat.InputDataPacket p) {
        // Only data value 0 of each packet is scored, wrapped in a one-element array. The
        // timestamp string must parse as a joda Instant, or the call throws.
        scoringEngine.score(new DataPoint(Instant.parse(p.getTimestamp()), new double[] { p.getData(0) }));
    }

    /**
     * Results that arrive before the quality subject has emitted anything are dropped by
     * withLatestFrom, not delayed.
     */
    public Observable<MultiChannelResult> getScoringResults() {
        // Each result gets the latest average quality, whatever rate the qualities come at.
        return scoringEngine.scoringResults().withLatestFrom(dataQualityManager.getAvgDataQualitySubject(), Pair::new)
                .subscribeOn(schedulers.scoring())
                .map(p -> {
                   if (p.second > MAX_AVERAGE_QUALITY) { // set probability to 0.0 in case of quality of data too poor
                       // The result object is changed in place and the same instance is returned,
                       // so a larger value means worse quality: 45.0 zeroes the probability while
                       // exactly 40.0 keeps it.
                       p.first.setProbability(0);
                       return p.first;
                   }
                    return p.first;
                });
    }

    @Override
    public Observable<InputFileFormat.InputDataPacket> getDataPacketStream() { return scorePacketSubject; }

    /**
     * Builds one SCORE packet with one probability per channel result, in channel order. The
     * timestamp is taken from channel 0's sample, and the average quality is stored as a string
     * under the avgQuality property.
     */
    private void captureScore(MultiChannelResult scoringResult, Double avgQuality) {
        List<Float> data = new ArrayList<>();
        for (ModelResult modelResult : scoringResult.getChannelResults()) {
            data.add(modelResult.getPrediction().getProbability());
        }
        InputFileFormat.InputDataPacket p = InputFileFormat.InputDataPacket.newBuilder()
                .setTimestamp(scoringResult.getChannelResult(0).getDataSample().getTimestamp().toString())
                .setDataType(InputFileFormat.DataType.SCORE)
                .addAllData(data)
                .putProperties(AVERAGE_QUALITY, avgQuality.toString())
                .build();
        if (AppUtils.isDataTracingEnabled()) {
            LOGGER.debug("Creating SCORE data packet {}", p);
        }
        // Packets go out on whichever scheduler thread delivered the combined pair.
        scorePacketSubject.onNext(p);
    }

    private static final String AVERAGE_QUALITY = "avgQuality";
    /**
     * Average-quality limit used by getScoringResults; values strictly above it zero the
     * probability.
     */
    private static final double MAX_AVERAGE_QUALITY = 40.0;
    private static final Logger LOGGER = LoggerFactory.getLogger(ScoringManager.class);

}
