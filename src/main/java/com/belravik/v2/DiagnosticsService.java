/*
 * Schedules a one-off WorkManager job that runs LogUploadWorker to upload the app's log files. It
 * returns a LiveData that follows the state of that job.
 */
package com.belravik.v2;

import androidx.lifecycle.LiveData;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DiagnosticsService {

    private final WorkManager workManager;
    private static final String WORK_MANAGER_TAG = "com.belravik.brainlink.worker.logs";


    @Inject
    public DiagnosticsService(WorkManager workManager) {
        this.workManager = workManager;
    }


    public LiveData<WorkInfo> uploadLogs() {

        // The job is held back until some network is connected.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // If the worker asks for a retry, the delay starts at 30 seconds and doubles with each
        // attempt: 30, 60, 120 seconds and so on. The tag lets callers look up or cancel all
        // log-upload jobs together.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LogUploadWorker.class)
                .addTag(WORK_MANAGER_TAG)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(new Data.Builder()
                        .build()).build();

        workManager.enqueue(request);

        // Every call enqueues a new, independent job. The LiveData is keyed by this request's id,
        // so it reports only this job.
        return workManager.getWorkInfoByIdLiveData(request.getId());

    }

}
