/*
 * Creates a text annotation stamped with the current time. When online it sends the annotation
 * straight to the API; when offline it queues a WorkManager job that CreateAnnotationWorker runs
 * once a connection exists. Both paths return an Observable: online emits what the API returns and
 * logs CREATED_ANNOTATION, offline emits the locally built annotation once the job has been
 * enqueued. Only the message and timestamp are passed through the queue, and the worker rebuilds
 * the rest.
 */
package com.belravik.v2.annotations;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.belravik.api.client.android.api.AnnotationsApi;
import com.belravik.api.client.android.model.Annotation;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.WorkManagerTags;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

@Singleton
public class AnnotationsManager {

    private final AnnotationsApi annotationsApi;
    private final SchedulersProvider schedulersProvider;
    private final AnalyticsService analyticsService;
    private final NetworkStatusProvider networkStatusProvider;
    private final WorkManager workManager;

    @Inject
    public AnnotationsManager(
            AnnotationsApi annotationsApi,
            SchedulersProvider schedulersProvider,
            AnalyticsService analyticsService,
            NetworkStatusProvider networkStatusProvider,
            WorkManager workManager) {
        this.annotationsApi = annotationsApi;
        this.schedulersProvider = schedulersProvider;
        this.analyticsService = analyticsService;
        this.networkStatusProvider = networkStatusProvider;
        this.workManager = workManager;
    }

    /**
     * The timestamp is taken once, with its zone offset, and used by both branches, so a queued
     * annotation keeps the time it was written rather than the time it is uploaded.
     */
    public Observable<Annotation> addAnnotation(String message) {
        // Set timestamp to now
        String timestamp =
                ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Annotation annotation =
                new Annotation()
                        .message(message)
                        .timestamp(timestamp)
                        .type(Annotation.TypeEnum.MESSAGE);
        // Connectivity is checked only at call time. On the online path, the analytics event fires
        // only after the API emits, so a failed request logs no event.
        if (networkStatusProvider.isOnline()) {
            return annotationsApi.createAnnotation(annotation, null)
                    .subscribeOn(schedulersProvider.io())
                    .doOnNext(a -> analyticsService.event(Event.CREATED_ANNOTATION));
        } else {
            // Offline: queue the annotation until a network connection is available
            Data data =
                    new Data.Builder()
                            .putString(CreateAnnotationWorker.DATA_MESSAGE, message)
                            .putString(CreateAnnotationWorker.DATA_TIMESTAMP, timestamp)
                            .build();

            // With a CONNECTED constraint, WorkManager holds the job until a network is available.
            Constraints constraints =
                    new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            // Exponential backoff starts at 5 minutes, so when the worker asks for a retry the
            // delays grow roughly 5, 10, 20 minutes and so on. The tag groups these jobs for
            // lookup by tag.
            OneTimeWorkRequest createAnnotationWork =
                            new OneTimeWorkRequest.Builder(CreateAnnotationWorker.class)
                                    .addTag(WorkManagerTags.CREATE_ANNOTATION)
                                    .setInputData(data)
                                    .setBackoffCriteria(
                                            BackoffPolicy.EXPONENTIAL,
                                            5L,
                                            TimeUnit.MINUTES)
                                    .setConstraints(constraints)
                                    .build();

            // fromFuture blocks the subscribing thread until WorkManager confirms the enqueue.
            // That result only confirms queueing, not upload, so it is replaced by the local
            // annotation.
            return Observable.fromFuture(workManager.enqueue(createAnnotationWork).getResult())
                    .map(r -> annotation);
        }
    }
}
