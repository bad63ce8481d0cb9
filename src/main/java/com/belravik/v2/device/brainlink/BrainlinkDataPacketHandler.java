/*
 * Converts raw Brainlink packets of one chosen type into InputDataPackets of a target data type
 * and republishes them on a hot stream. start subscribes to a source stream on the device-data
 * scheduler, keeps only packets whose type matches sourceType, and stamps each with a running
 * index and a timestamp that never repeats within a millisecond. stop disposes that source
 * subscription, while the output subject stays open so its subscribers keep receiving after the
 * next start.
 */
package com.belravik.v2.device.brainlink;

import com.belravik.common.data.input.InputFileFormat;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.utils.NanoTimestamp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicInteger;

import org.threeten.bp.Instant;

public abstract class BrainlinkDataPacketHandler {
    private final InputFileFormat.DataType targetType;
    private final SchedulersProvider schedulers;

    /**
     * Counts converted packets since the last start; incrementAndGet makes the first packet's
     * index 1, not 0.
     */
    private final AtomicInteger index = new AtomicInteger();
    private final BrainlinkDataPacket.Type sourceType;
    private final PublishSubject<InputFileFormat.InputDataPacket> subject = PublishSubject.create();

    /**
     * Holds the timestamp most recently handed out, so the next one can be pushed forward when it
     * falls in the same millisecond.
     */
    private Instant lastTimestamp = NanoTimestamp.getNanoTimestamp();

    private Disposable subscription;

    public BrainlinkDataPacketHandler(final SchedulersProvider schedulersProvider,
                                      final BrainlinkDataPacket.Type sourceType,
                                      final InputFileFormat.DataType targetType) {
        this.schedulers = schedulersProvider;
        this.sourceType = sourceType;
        this.targetType = targetType;
    }


    public Observable<InputFileFormat.InputDataPacket> dataPacketStream() {
        return subject;
    }

    /**
     * Example: if lastTimestamp is 10.000500000 s and the clock reads 10.000700000 s, sameMillis
     * matches, so 10.000500001 s is returned; a reading in a later millisecond replaces
     * lastTimestamp outright.
     */
    private Instant getUniqueTimestamp() {
        final Instant timestamp = NanoTimestamp.getNanoTimestamp();

        if (NanoTimestamp.sameMillis(timestamp, lastTimestamp)) {
            lastTimestamp = lastTimestamp.plusNanos(1);
        } else {
            lastTimestamp = timestamp;
        }

        return lastTimestamp;
    }

    /**
     * Resetting the clock and index makes each session's indexes start again at 1 and its
     * timestamps follow the current time.
     */
    public void start(final Observable<BrainlinkDataPacket> brainlinkDataPacketStream) {
        lastTimestamp = NanoTimestamp.getNanoTimestamp();
        index.set(0);
        subscription = brainlinkDataPacketStream
                .subscribeOn(schedulers.deviceData())
                .filter(dataPacket -> dataPacket.getType().equals(sourceType))
                .map(dataPacket -> InputFileFormat.InputDataPacket.newBuilder()
                        .setTimestamp(getUniqueTimestamp().toString())
                        .setDataIndex(index.incrementAndGet())
                        .setDataType(targetType)
                        .addData(dataPacket.getData())
                        .build())
                .subscribe(subject::onNext);
    }

    /**
     * Does nothing if start has never been called.
     */
    public void stop() {
        if (subscription != null) subscription.dispose();
    }

}
