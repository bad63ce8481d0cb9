/*
 * Judges link and signal quality from a connected device's packet stream through Rx pipelines
 * created in onConnected. One pipeline counts EEG packets, and checkNbOfPackages compares each
 * three-second count with the device's sample frequency to set BluetoothQuality. Two more
 * pipelines feed QUALITY values into avgDataQualitySubject: the first four raw values pass through
 * unchanged, and after that a sliding average of five values is sent. A fourth pipeline maps each
 * average to EegQuality. onDisconnected tears down all four pipelines, while the subjects keep
 * their last values across connections.
 */
package com.belravik.v2.quality;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.analytics.Param;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches packet loss and EEG signal quality of the connected device.
 */
@Singleton
public class DataQualityManager implements RequiresConnectedDevice {

    /**
     * Window size of the sliding average; the first four values are published unaveraged.
     */
    private static final int AVG_DATA_QUALITY_PACKETS = 5;

    /**
     * Average quality values below this threshold are considered good.
     */
    public static final double AVG_DATA_QUALITY_TRESHOLD = 40;

    private static final long PACKET_LOSS_CHECK_INITIAL_DELAY_SECONDS = 3;
    private static final long PACKET_LOSS_CHECK_INTERVAL_SECONDS = 3;

    /**
     * Fraction of the expected packet count below which packet loss is reported.
     */
    private static final double PACKET_LOSS_THRESHOLD = 0.9;


    private static final Logger LOGGER = LoggerFactory.getLogger(DataQualityManager.class);
    /**
     * Defaults of GOOD, GOOD and 0.0 mean subscribers see good quality until the first check or
     * value arrives.
     */
    private final BehaviorSubject<BluetoothQuality> bluetoothQualitySubject = BehaviorSubject.createDefault(BluetoothQuality.GOOD);
    private final BehaviorSubject<EegQuality> dataQualitySubject =
            BehaviorSubject.createDefault(EegQuality.GOOD);
    private final BehaviorSubject<Double> avgDataQualitySubject =
            BehaviorSubject.createDefault(0.0);

    private final DeviceConnection deviceConnection;
    private final SchedulersProvider schedulers;
    private final AnalyticsService analyticsService;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Incremented in the counting pipeline and reset by checkNbOfPackages; the time-based buffer
     * emits on its own scheduler thread, so the counter is updated from more than one thread.
     */
    private final AtomicLong packetCount = new AtomicLong();

    @Inject
    public DataQualityManager(DeviceConnection deviceConnection,
                              SchedulersProvider schedulers,
                              AnalyticsService analyticsService) {
        this.deviceConnection = deviceConnection;
        this.schedulers = schedulers;
        this.analyticsService = analyticsService;

    }

    /**
     * Bluetooth quality based on the detected packet loss
     */
    public Observable<BluetoothQuality> getBluetoothQuality() {
        return bluetoothQualitySubject;
    }

    /**
     * EEG quality derived from the average quality value
     */
    public Observable<EegQuality> getDataQualitySubject() {
        return dataQualitySubject;
    }


    /**
     * Average of the latest quality values reported by the device
     */
    public Observable<Double> getAvgDataQualitySubject() {
        return avgDataQualitySubject;
    }


    /**
     * All four subscriptions live in the shared CompositeDisposable until onDisconnected clears
     * them.
     */
    @Override
    public void onConnected(Device device) {
        // Counts EEG packets and reads the running count every 3 seconds, also when no packet
        // came. checkNbOfPackages resets the counter, so each reading is the count since the
        // previous check. The first 3 seconds end as the packets start and are not checked.
        subscriptions.add(Observable.timer(PACKET_LOSS_CHECK_INITIAL_DELAY_SECONDS, TimeUnit.SECONDS, schedulers.timers())
                .flatMap(timer -> {
                    LOGGER.info("Watching data quality (waited {} seconds for connection to settle)", PACKET_LOSS_CHECK_INITIAL_DELAY_SECONDS);
                    // Example of the later check at 512 Hz: the minimum is (long)(512 × 3 × 0.9) =
                    // 1382, so a count of 1300 sets BAD and 1400 sets GOOD; the buffer contents
                    // are ignored and the counter value is read instead.
                    return deviceConnection.getDataPacketStream();
                })
                .observeOn(schedulers.dataQuality())
                .skip(PACKET_LOSS_CHECK_INITIAL_DELAY_SECONDS, TimeUnit.SECONDS) //skip first 3 seconds
                .filter(p -> p.getDataType().equals(InputFileFormat.DataType.EEG))
                .map(p -> packetCount.incrementAndGet())
                .buffer(PACKET_LOSS_CHECK_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .skip(1)
                .map(counts -> packetCount.get())
                .doOnNext(c -> LOGGER.debug("Packet count after {} seconds: {}", PACKET_LOSS_CHECK_INTERVAL_SECONDS, c))
                .subscribe(count -> checkNbOfPackages(count, device)));

        // Completes after four QUALITY values, so the average has a value before the five-value
        // window below fills.
        subscriptions.add(deviceConnection.getDataPacketStream()
                .observeOn(schedulers.dataQuality())
                .filter(p -> p.getDataType().equals(InputFileFormat.DataType.QUALITY))
                .take(AVG_DATA_QUALITY_PACKETS - 1)
                .map(p -> (double) p.getData(0)).subscribe(avgDataQualitySubject::onNext));

        // buffer(5, 1) gives a sliding window: values 20, 30, 50, 60 and 90 average to 50, and a
        // following 10 makes the window 30, 50, 60, 90, 10 with an average of 48.
        subscriptions.add(deviceConnection.getDataPacketStream()
                .observeOn(schedulers.dataQuality())
                .filter(p -> p.getDataType().equals(InputFileFormat.DataType.QUALITY))
                .buffer(AVG_DATA_QUALITY_PACKETS, 1)
                .map(this::getAverageQuality)
                .subscribe(avgDataQualitySubject::onNext));

        // The replayed default 0.0 maps to GOOD, and since the comparison is strict an average of
        // exactly 40 maps to BAD.
        subscriptions.add(getAvgDataQualitySubject()
                .observeOn(schedulers.dataQuality())
                .map(d -> d < AVG_DATA_QUALITY_TRESHOLD ? EegQuality.GOOD : EegQuality.BAD)
                .subscribe(dataQualitySubject::onNext));
    }

    @Override
    public void onDisconnected() {
        // clear, rather than dispose, lets the next onConnected add to the same container;
        // packetCount and the subjects' last values are left unchanged.
        subscriptions.clear();
    }

    private void checkNbOfPackages(long packetCount, Device device) {
        // Multiplies sample frequency by the 3-second constant and the 0.9 fraction and truncates
        // toward zero; at 256 Hz this gives 691.
        long minNbOfPackagesExpected = (long) (device.getSampleFrequency() * PACKET_LOSS_CHECK_INITIAL_DELAY_SECONDS * PACKET_LOSS_THRESHOLD);
        // Used only in the log messages; counts above it still count as GOOD.
        long maxNbOfPackagesExpected = device.getSampleFrequency() * PACKET_LOSS_CHECK_INTERVAL_SECONDS;

        if (packetCount < minNbOfPackagesExpected) {
            LOGGER.error("Packet count {} is below expected range [{}-{}] => PACKET LOSS DETECTED", packetCount, minNbOfPackagesExpected, maxNbOfPackagesExpected);
            analyticsService.event(Event.SAMPLE_RATE_TOO_LOW, Param.value(Long.toString(packetCount)));
            bluetoothQualitySubject.onNext(BluetoothQuality.BAD);
        } else {
            if (AppUtils.isDataTracingEnabled())
                LOGGER.debug("Packet count {} is within/above expected range [{}-{}] ", packetCount, minNbOfPackagesExpected, maxNbOfPackagesExpected);
            bluetoothQualitySubject.onNext(BluetoothQuality.GOOD);
        }
        // The reset makes the next reading cover only the packets counted since this check.
        this.packetCount.set(0); //reset counter
    }

    private double getAverageQuality(List<InputFileFormat.InputDataPacket> packets) {
        double sum = 0;
        for (InputFileFormat.InputDataPacket packet : packets) {
                sum += packet.getData(0);
        }
        // Averages the first data value of each packet; the buffers here always hold five packets,
        // so the divisor is never zero.
        return sum / packets.size();
    }

}
