/*
 * Centralizes RxJava schedulers so that scoring, detection, device data, device connection,
 * timers, capture and quality work each run in order on their own thread, while io and computation
 * use two-thread pools. The executors are static, so every instance returns the same schedulers.
 * The main-thread scheduler comes from RxAndroid.
 */
package com.belravik.v2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the thread schedulers used across the app. Each scheduler except io and
 * computation runs on a single dedicated thread; all are shut down on exit.
 */
@Singleton
public class SchedulersProvider {

    @Inject
    public SchedulersProvider() {

        // Each constructor call registers another shutdown hook. Since the executors are static,
        // any extra hooks simply call shutdown again, which ExecutorService accepts without
        // effect.
        Runtime.getRuntime().addShutdownHook(new Thread("SHUTDOWN") {
            @Override
            public void run() {
                // shutdown lets tasks already queued finish, but the executor accepts no new ones
                // afterwards.
                scoringScheduler.shutdown();
                detectionScheduler.shutdown();
                deviceDataScheduler.shutdown();
                deviceConnectionScheduler.shutdown();
                timerScheduler.shutdown();
                dataCaptureScheduler.shutdown();
                dataQualityScheduler.shutdown();
                ioScheduler.shutdown();
                computationScheduler.shutdown();
            }
        });

    }

    /**
     * A single-thread pool runs tasks one after another in the order they were submitted, so work
     * scheduled on scoring never runs at the same time as other scoring work.
     */
    private static final Scheduler scoringScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    private static final Scheduler detectionScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    private static final Scheduler deviceDataScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    private static final Scheduler deviceConnectionScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    private static final Scheduler timerScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    private static final Scheduler dataCaptureScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    private static final Scheduler dataQualityScheduler = Schedulers.from(Executors.newFixedThreadPool(1));

    /**
     * This pool has only two threads, so a third blocking call waits in the queue until one
     * finishes. That differs from RxJava's own Schedulers.io(), which adds threads as needed.
     */
    private static final Scheduler ioScheduler = Schedulers.from(Executors.newFixedThreadPool(2));

    private static final Scheduler computationScheduler = Schedulers.from(Executors.newFixedThreadPool(2));

    public Scheduler deviceData() {
        return deviceDataScheduler;
    }

    public Scheduler dataQuality() {
        return dataQualityScheduler;
    }


    public Scheduler deviceConnection() {
        return deviceConnectionScheduler;
    }

    public Scheduler scoring() {
        return scoringScheduler;
    }

    public Scheduler detection() {
        return detectionScheduler;
    }

    public Scheduler timers() {
        return timerScheduler;
    }

    public Scheduler dataCapture() {
        return dataCaptureScheduler;
    }


    public Scheduler io() {
        return ioScheduler;
    }
    public Scheduler computation() {
        return computationScheduler;
    }

    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }


}
