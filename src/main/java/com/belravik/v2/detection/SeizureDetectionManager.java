/*
 * Turns the stream of scoring results into seizure start and end events and into detection data
 * packets. handleScoringResults slides a three-result window over ScoringManager's output. It
 * publishes STARTED when every result is positive and no seizure is ongoing, and ENDED when none
 * is positive and one is; manual start and stop publish into the same subject.
 * handleDetectionEvents records the latest event in currentEvent, reports it to analytics and
 * emits a packet for it. onConnected must run first: it resets the counters and creates the
 * subscriptions that onDisconnected clears, and the PublishSubjects replay nothing to later
 * subscribers.
 */
package com.belravik.v2.detection;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.detection.engine.MultiChannelResult;
import com.belravik.detection.model.ModelResult;
import com.belravik.v2.DataPacketStreamProvider;
import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.device.Device;
import com.belravik.v2.scoring.ScoringManager;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class SeizureDetectionManager implements DataPacketStreamProvider, RequiresConnectedDevice {

  private static final Logger LOGGER = LoggerFactory.getLogger(SeizureDetectionManager.class);

  /**
   * A channel counts as positive at probability 0.5 or above.
   */
  private static final double PROBABILITY_THRESHOLD = 0.5;
  /**
   * Window length, in scoring results, passed to buffer. Windows overlap and advance by one
   * result.
   */
  private static final int SEIZURE_SCORE_WINDOW_SIZE_SECONDS = 3;
  /**
   * How long automatic start events stay suppressed after a detection is ended by hand.
   */
  private static final long MUTE_SEIZURE_MILLIS = 30_000;

  // offset the timestamp of a seizure start and end by half a second
  static final long SEIZURE_TIMESTAMPS_OFFSET_MILLIS = 500;

  private static final String AUTO_TRIGGER = "auto";
  private static final String MANUAL_TRIGGER = "manual";
  private static final String DETECTION_TRIGGER = "trigger";

  /**
   * Number of the current detection. Both packets of one detection carry the same value, and only
   * the end packet advances it: the first detection's packets both carry 0, and the next start
   * carries 1.
   */
  private final AtomicInteger detectionCounter = new AtomicInteger(0);
  /**
   * data_index for the next packet, shared by start and end packets.
   */
  private final AtomicInteger index = new AtomicInteger();
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private final PublishSubject<InputFileFormat.InputDataPacket> detectionDataPacketSubject = PublishSubject.create();
  private final PublishSubject<DetectionEvent> detectionEventSubject = PublishSubject.create();
  private final AtomicBoolean muted = new AtomicBoolean(false);
  /**
   * Latest event published to detectionEventSubject. It is null until the first event and again
   * after onDisconnected; a STARTED value means a seizure is ongoing.
   */
  private final AtomicReference<DetectionEvent> currentEvent = new AtomicReference<>();

  /**
   * Timer that clears muted. It is kept out of subscriptions, so onDisconnected does not cancel a
   * running mute.
   */
  private Disposable muteDetectionSubscription;
  private final ScoringManager scoringManager;
  private final SchedulersProvider schedulers;
  private final AnalyticsService analyticsService;
  private final SettingsManager settingsManager;

  @Inject
  public SeizureDetectionManager(ScoringManager scoringManager,
                                 SchedulersProvider schedulers,
                                 AnalyticsService analyticsService,
                                 SettingsManager settingsManager) {
    this.scoringManager = scoringManager;
    this.schedulers = schedulers;
    this.analyticsService = analyticsService;
    this.settingsManager = settingsManager;
  }

  private void mute() {
    LOGGER.info("Muting seizure detection...");
    this.muted.set(true);
  }

  private void unMute() {
    LOGGER.info("UN-muting seizure detection...");
    this.muted.set(false);
  }

  boolean isMuted() {
    return muted.get();
  }

  @Override
  public void onConnected(Device device) {
    LOGGER.info("Starting seizure detection");
    // Both counters restart at zero on each connection, so packet numbering begins afresh per
    // device session.
    detectionCounter.set(0);
    index.set(0);

    handleScoringResults();
    handleDetectionEvents();
  }

  @Override
  public void onDisconnected() {
    LOGGER.info("Stopping seizure detection");
    currentEvent.set(null);
    // clear, unlike dispose, leaves the CompositeDisposable usable, so the next onConnected can
    // add new subscriptions.
    subscriptions.clear();
  }

  /**
   * Publishes STARTED without checking mute or an ongoing detection, so it replaces any current
   * event. The automatic end path skips manual starts, so this detection stays ongoing until a
   * manual stop or a disconnect. Before onConnected nothing is subscribed, and the event is lost.
   */
  public void startManualSeizureDetection() {
    LOGGER.info("Starting manual seizure detection");

    Instant now = Instant.now();
    SeizureDetection detection = SeizureDetection.start(now, true);

    detectionEventSubject.onNext(new DetectionEvent(DetectionEventStatus.STARTED, detection));
  }

  public void stopManualSeizureDetection() {
    LOGGER.info("Stopping manual seizure detection");

    DetectionEvent detectionEvent = currentEvent.get();

    // Any STARTED event, manual or automatic, can be ended here. The end keeps the original start
    // and manualStart and sets manualEnd, which makes the end handler mute automatic detection.
    if (detectionEvent != null && detectionEvent.getStatus().equals(DetectionEventStatus.STARTED)) {
      Instant now = Instant.now();
      SeizureDetection seizureDetection = SeizureDetection.end(detectionEvent.getDetection(), now, true);

      detectionEventSubject.onNext(new DetectionEvent(DetectionEventStatus.ENDED, seizureDetection));
    } else {
      LOGGER.error("Manual stop without previous START event!");
    }
  }

  /**
   * Returns the subject itself; subscribers see only events published after they subscribe.
   */
  public Observable<DetectionEvent> getDetectionEvents() {
    return detectionEventSubject;
  }

  void handleScoringResults() {
    // buffer(3, 1) turns results r0, r1, r2, r3 into windows [r0,r1,r2], [r1,r2,r3] and so on, and
    // each window is tested by both subscribers below.
    Observable<List<MultiChannelResult>> scoringResults = scoringManager.getScoringResults()
        .subscribeOn(schedulers.detection())
        .buffer(SEIZURE_SCORE_WINDOW_SIZE_SECONDS, 1)
        .doOnNext(scores -> {
          // Trace logging shows only channel 0's probability per result, while allPositive checks
          // every channel.
          if (AppUtils.isDataTracingEnabled()) {
            List<Float> windowScores = new ArrayList<>();
            for (MultiChannelResult multiChannelResult : scores) {
              windowScores.add(multiChannelResult.getChannelResult(0).getPrediction().getProbability());
            }

            LOGGER.debug("Scores {}, detection? {}", StringUtils.join(windowScores, ", "), allPositive(scores));
          }
        });

    subscriptions.add(scoringResults
                          .subscribeOn(schedulers.detection())
                          .filter(scoreWindowResults -> (allPositive(scoreWindowResults) && !isSeizureOngoing()))
                          .subscribe(scoreWindowResults -> {
                            // Start time is the sample timestamp of the window's first result plus
                            // 500 ms, so a window whose first sample is at T gives a start at T +
                            // 0.5 s.
                            Instant timestamp = getResultTimestamp(scoreWindowResults)
                                .plus(Duration.millis(SEIZURE_TIMESTAMPS_OFFSET_MILLIS));

                            LOGGER.info("Seizure detection start at {}", timestamp);
                            SeizureDetection seizureDetection = SeizureDetection.start(timestamp, false);

                            // A muted start is dropped, so currentEvent stays not STARTED, and
                            // each further all-positive window reaches here again until the mute
                            // lifts.
                            if (isMuted()) {
                              LOGGER.info("Automatic detection is muted, not creating start event");
                            } else {
                              detectionEventSubject.onNext(new DetectionEvent(DetectionEventStatus.STARTED, seizureDetection));
                            }
                          }));

    subscriptions.add(scoringResults
                          .subscribeOn(schedulers.detection())
                          .filter(scoreWindowResults -> (allNegative(scoreWindowResults) && isSeizureOngoing()))
                          .subscribe(scoreWindowResults -> {
                            DetectionEvent currentEvent = this.currentEvent.get();
                            if (currentEvent == null) {
                              throw new IllegalStateException("Detection END without a START, FATAL bug");
                            }

                            if (!currentEvent.getDetection().isManualStart()) {
                              Instant end = getResultTimestamp(scoreWindowResults).plus(Duration.millis(SEIZURE_TIMESTAMPS_OFFSET_MILLIS));
                              LOGGER.info("Seizure detection end at {}", end);
                              SeizureDetection seizureDetection = SeizureDetection.end(currentEvent.getDetection(), end, false);

                              if (isMuted()) {
                                LOGGER.info("Automatic detection is muted, not creating end event");
                              } else {
                                detectionEventSubject.onNext(new DetectionEvent(DetectionEventStatus.ENDED, seizureDetection));
                              }
                            } else {
                              LOGGER.debug("Seizure detection end skipped because detection was started manually");
                            }
                          }));

  }

  void handleDetectionEvents() {
    // Subscribed without subscribeOn, so the PublishSubject updates currentEvent on the emitting
    // thread as each event is published; isSeizureOngoing and stopManualSeizureDetection read it.
    subscriptions.add(detectionEventSubject.subscribe(currentEvent::set));

    // handle seizure streaming start event
    subscriptions.add(detectionEventSubject
                          .subscribeOn(schedulers.detection())
                          .filter(event -> (event.getStatus().equals(DetectionEventStatus.STARTED)))
                          .subscribe(event -> {
                            LOGGER.debug("Detection start event");
                            Event analyticsEvent = event.getDetection().isManualStart() ? Event.MANUAL_SEIZURE_START : Event.SEIZURE_START;
                            analyticsService.event(analyticsEvent);
                            createSeizureStartPacket(event.getDetection().isManualStart(), event.getDetection().getStart());
                          }));

    // handle seizure streaming end event
    subscriptions.add(detectionEventSubject
                          .subscribeOn(schedulers.detection())
                          .filter(event -> (event.getStatus().equals(DetectionEventStatus.ENDED)))
                          .subscribe(event -> {
                            LOGGER.debug("Detection end event");
                            Event analyticsEvent = event.getDetection().isManualEnd() ? Event.MANUAL_SEIZURE_END : Event.SEIZURE_END;
                            analyticsService.event(analyticsEvent);
                            // A manual end mutes automatic detection for MUTE_SEIZURE_MILLIS, so
                            // positive windows right after it do not open a new automatic
                            // detection.
                            if (event.getDetection().isManualEnd()) {
                              LOGGER.info("Detection is ended manually, mute automatic detection...");
                              muteSeizureDetection();
                            }
                            createSeizureEndPacket(event.getDetection().isManualEnd(), event.getDetection().getEnd());
                          }));
  }

  @Override
  public Observable<InputFileFormat.InputDataPacket> getDataPacketStream() {
    return detectionDataPacketSubject;
  }

  private Instant getResultTimestamp(List<MultiChannelResult> scoreWindowResults) {
    // Reads channel 0's sample from the window's first, and oldest, result.
    return scoreWindowResults.get(0).getChannelResult(0).getDataSample().getTimestamp();
  }

  private void createSeizureStartPacket(boolean isManual, Instant timestamp) {
    // create data packet with timestamp of seizure start, keeping the current detection counter
    createDetectionDataPacket(detectionCounter.get(), isManual, timestamp);
  }

  private void createSeizureEndPacket(boolean isManual, Instant timestamp) {
    // create data packet with timestamp of seizure end, then advance the detection counter
    createDetectionDataPacket(detectionCounter.getAndIncrement(), isManual, timestamp);
  }

  private void createDetectionDataPacket(int detectionCounter, boolean isManual, Instant timestamp) {
    // create data packet with timestamp of seizure start or end:
    //     * data_index: integer (incremented per packet, reset on connect)
    //     * timestamp: datetime (ISO_8601)
    //     * data: the detection counter
    //     * data type: detection
    //     * properties: {"trigger": "auto" or "manual"}
    InputFileFormat.InputDataPacket packet = InputFileFormat.InputDataPacket.newBuilder()
        .setTimestamp(timestamp.toString())
        .setDataIndex(index.getAndIncrement())
        .setDataType(InputFileFormat.DataType.DETECTION)
        .addData(detectionCounter)
        .putProperties(DETECTION_TRIGGER, isManual ? MANUAL_TRIGGER : AUTO_TRIGGER)
        .build();
    // Each packet takes the next data_index, so the start and end packets of one detection differ
    // in index and timestamp while sharing the counter value. Packets emitted while nobody
    // subscribes to getDataPacketStream are lost.
    detectionDataPacketSubject.onNext(packet);
  }

  public boolean isSeizureOngoing() {
    DetectionEvent currentEvent = this.currentEvent.get();
    return currentEvent != null && currentEvent.getStatus() == DetectionEventStatus.STARTED;
  }

  public DetectionEvent getCurrentEvent() {
    return currentEvent.get();
  }

  /**
   * Synchronized so that two calls cannot both replace the timer. A second manual end disposes the
   * pending timer, so unmute comes 30 s after the latest call: ends at 0 s and 20 s unmute at 50
   * s.
   */
  synchronized void muteSeizureDetection() {
    if (this.muteDetectionSubscription != null && !this.muteDetectionSubscription.isDisposed()) {
      muteDetectionSubscription.dispose();
    }
    this.mute();
    muteDetectionSubscription = Observable
        .timer(MUTE_SEIZURE_MILLIS, TimeUnit.MILLISECONDS, schedulers.timers())
        .subscribe(timer -> unMute());
  }

  /**
   * An empty window counts as both all positive and all negative, and a single non-positive result
   * makes a window not all positive.
   */
  private boolean allPositive(List<MultiChannelResult> scoreWindow) {
    boolean isSeizure = true;
    for (MultiChannelResult seizure : scoreWindow) {
      isSeizure = isSeizure && isPositive(seizure);
    }
    return isSeizure;
  }

  private boolean allNegative(List<MultiChannelResult> scoreWindow) {
    boolean noSeizure = true;
    for (MultiChannelResult seizure : scoreWindow) {
      noSeizure = noSeizure && !isPositive(seizure);
    }
    return noSeizure;
  }

  /**
   * A result is positive only if every channel reaches the threshold: channels at 0.7 and 0.4 give
   * not positive. So allNegative accepts a window in which some channels stay high.
   */
  private boolean isPositive(MultiChannelResult seizure) {
    boolean isSeizure = true;
    Iterable<ModelResult> modelResults = seizure.getChannelResults();
    for (ModelResult result : modelResults) {
      isSeizure = isSeizure && (result.getPrediction().getProbability() >= PROBABILITY_THRESHOLD);
    }
    return isSeizure;
  }
}
