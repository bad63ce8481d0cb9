/*
 * Runs queued annotation uploads in the background. It reads the message and timestamp that
 * AnnotationsManager stored, rebuilds the annotation and posts it. On success it logs
 * CREATED_ANNOTATION and returns success. On any API error it returns retry until the attempt
 * count passes MAX_RETRIES, then returns failure. WorkManager builds the worker with only a
 * context and parameters, so the API and analytics fields are filled in by the constructor from
 * the app component.
 */
package com.belravik.v2.annotations;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.belravik.api.client.android.api.AnnotationsApi;
import com.belravik.api.client.android.model.Annotation;
import com.belravik.v2.CoreApp;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;

import io.reactivex.Single;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateAnnotationWorker extends RxWorker {

    /**
     * AnnotationsManager writes these keys. Changing one side only leaves already-queued jobs
     * reading null.
     */
    public static final String DATA_MESSAGE = "ANNOTATION_MESSAGE";
    public static final String DATA_TIMESTAMP = "ANNOTATION_TIMESTAMP";
    private static final Logger LOGGER = LoggerFactory.getLogger(CreateAnnotationWorker.class);

    /**
     * getRunAttemptCount is 0 on the first run. Count 11 is the first that exceeds 10, so the job
     * runs up to 12 times before failing.
     */
    private static final int MAX_RETRIES = 10;

    @Inject AnnotationsApi annotationsApi;
    @Inject AnalyticsService analyticsService;

    public CreateAnnotationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        // Must run before createWork, because both injected fields are used there.
        CoreApp.component().inject(this);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // A missing key yields null, which goes into the annotation as is.
        String message = getInputData().getString(DATA_MESSAGE);
        String timestamp = getInputData().getString(DATA_TIMESTAMP);

        Annotation annotation =
                new Annotation().message(message).timestamp(timestamp).type(Annotation.TypeEnum.MESSAGE);

        // No scheduler is set here; RxWorker subscribes on its own background scheduler. Errors
        // turn into a Result through onErrorReturn, so the Single does not fail because of a
        // failed request.
        return Single.fromObservable(
                annotationsApi
                        .createAnnotation(annotation, null)
                        .doOnNext(a -> analyticsService.event(Event.CREATED_ANNOTATION))
                        .map(
                                a -> {
                                    LOGGER.info(
                                            "Successfully created annotation that was logged while offline");
                                    return ListenableWorker.Result.success();
                                })
                        .onErrorReturn(
                                error -> {
                                    LOGGER.error(
                                            "Error trying to create annotation that was logged while offline",
                                            error);

                                    return retryUntilMaxAttemptsReached();
                                }));
    }

    /**
     * Example: at run attempt count 3 this returns retry; at 11 it logs the stop message and
     * returns failure.
     */
    private ListenableWorker.Result retryUntilMaxAttemptsReached() {
        if (getRunAttemptCount() > MAX_RETRIES) {
            LOGGER.error("Maximum retries reached for creating annotation, stopping...");
            return ListenableWorker.Result.failure();
        }
        return ListenableWorker.Result.retry();
    }
}
