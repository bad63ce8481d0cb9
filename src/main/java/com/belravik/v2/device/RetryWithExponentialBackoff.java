/*
 * Supplies the function used by RxJava retryWhen: each upstream error becomes either a timer,
 * which triggers a resubscribe after a delay, or the same error, which ends retrying. The delay
 * starts at retryDelay and is multiplied by backoffFactor on each later error, capped at
 * maxRetryDelay. The retry count and current delay live in the instance and are never reset, so
 * one instance serves one retry sequence.
 */
package com.belravik.v2.device;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryWithExponentialBackoff implements Function<Observable<? extends Throwable>, Observable<?>> {

    private static final Logger LOGGER = LoggerFactory.getLogger(RetryWithExponentialBackoff.class);
    public static final int DEFAULT_MAX_RETRIES = 4;
    public static final long DEFAULT_RETRY_DELAY = 5000;
    public static final long DEFAULT_MAX_RETRY_DELAY = 30000;
    private final AtomicInteger retryCount = new AtomicInteger(0);

    private final int maxRetries;
    private final long retryDelay;
    private final long maxRetryDelay;
    private long nextRetryDelay;
    private final float backoffFactor;
    private final TimeUnit timeUnit;

    private Scheduler scheduler;

    public RetryWithExponentialBackoff(int maxRetries, long retryDelay,
                                       long maxRetryDelay, float backoffFactor,
                                       TimeUnit timeUnit, Scheduler scheduler) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.maxRetryDelay = maxRetryDelay;
        this.backoffFactor = backoffFactor;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.retryCount.set(0);
    }

    public RetryWithExponentialBackoff(Scheduler scheduler) {
        // The default factor is 1, so delays do not grow: every retry waits 5000 ms, and the 30000
        // ms cap is never reached.
        this(DEFAULT_MAX_RETRIES, DEFAULT_RETRY_DELAY, DEFAULT_MAX_RETRY_DELAY, 1f, TimeUnit.MILLISECONDS, scheduler);
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable){
        return observable
                .flatMap((Function<Throwable, Observable<?>>) throwable -> {
                    // With factor 2, 5000 ms and a 30000 ms cap, successive errors wait 5000,
                    // 10000, 20000, then 30000 (40000 capped).
                    if (retryCount.get() > 0) {
                        nextRetryDelay = Math.min((long) (nextRetryDelay * backoffFactor), maxRetryDelay);
                    } else {
                        nextRetryDelay = retryDelay;
                    }
                    // The count is read before the increment, so with maxRetries 4, errors one to
                    // four retry and the fifth is passed on.
                    if (retryCount.getAndIncrement() < maxRetries) {
                        // Logged after the increment, so the first retry shows attempt 2.
                        LOGGER.debug("Retrying to connect in {}ms (attempt: {})", nextRetryDelay, retryCount.get() + 1);
                        return Observable.timer(nextRetryDelay, timeUnit, scheduler);
                    }
                    LOGGER.debug("Max retries {} reached, aborting...",maxRetries);
                    return Observable.error(throwable);
                });
    }
}
