/*
 * Background job that uploads every .log file in the app's files/logs folder. For each file it
 * asks LoggingApi for a signed URL under a chosen name, then sends the file body to that URL
 * through UploadApi. A local file is deleted only after its upload succeeds. Dependencies are
 * injected from the app component inside the constructor, so CoreApp's component must already
 * exist when WorkManager creates this worker.
 */
package com.belravik.v2;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.belravik.api.client.android.api.LoggingApi;
import com.belravik.v2.api.UploadApi;

import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.LocalDateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUploadWorker extends RxWorker {

    @Inject
    LoggingApi loggingApi;

    @Inject
    UploadApi uploadApi;

    @Inject
    SchedulersProvider schedulers;

    private static final Logger LOGGER = LoggerFactory.getLogger(LogUploadWorker.class);

    private static final String MIME_TYPE = "text/plain";

    public LogUploadWorker(Context context, WorkerParameters params) {
        super(context, params);

        // Field injection has to happen here because WorkManager builds the worker through this
        // two-argument constructor. Without this line, loggingApi, uploadApi and schedulers stay
        // null and createWork fails on first use.
        CoreApp.component().inject(this);

    }

    @Override
    public Single<Result> createWork() {

        File logDir = new File(getApplicationContext().getFilesDir(), "logs");

        // A missing log folder counts as failure. An existing folder with no .log files counts as
        // success.
        if (!logDir.exists() || !logDir.isDirectory()) {
            LOGGER.error("Log directory {} not found", logDir);
            return Single.just(Result.failure());
        }

        File[] logs = logDir.listFiles((dir, name) -> name.endsWith(".log"));
        if (logs == null || logs.length <= 0) {
            LOGGER.info("No log files found");
            return Single.just(Result.success());
        }

        return Single.fromCallable(() -> {
            // Uploads files one at a time, because blockingSubscribe waits for each upload before
            // the next starts. createWork is called on the main thread, so the uploads run only
            // when the returned Single is subscribed, on the worker's background thread.
            for (File logFile : logs) {

                LOGGER.info("Found log file: {}", logFile);

                String logName = logFile.getName();

                // give the current log a timestamped name
                if (logFile.getName().equalsIgnoreCase("core-app.log")) {
                    // The active core-app.log, matched in any letter case, is sent as
                    // core-app-yyyy-MM-dd-HH-mm-ss.log in local time, so each upload of it gets a
                    // name that is distinct to the second. Other files keep their own names.
                    logName = String.format("core-app-%s.log",
                            LocalDateTime.now().toString("yyyy-MM-dd-HH-mm-ss"));
                }

                loggingApi
                        .uploadLogs(logName)
                        .subscribeOn(schedulers.io())
                        .flatMap(logUploadResponse -> {
                            // The body is built from the file only once the signed URL has
                            // arrived. Both the body and the uploadFile call use the text/plain
                            // MIME type.
                            RequestBody b = RequestBody.create(MediaType.parse(MIME_TYPE), logFile);
                            return uploadApi.uploadFile(logUploadResponse.getSignedUrl(), MIME_TYPE, b);
                        })
                        .blockingSubscribe(
                                r -> {
                                    // Deletion runs only after uploadFile emits, so a file that
                                    // fails to upload stays on disk and is picked up again by the
                                    // next run.
                                    logFile.delete();
                                    LOGGER.debug("Deleted {}", logFile.getAbsolutePath());
                                },
                                e -> {
                                    // Errors are only logged; the work still reports success.
                                    LOGGER.error("Could not upload log file {}", logFile);
                                }
                        );

            }

            return Result.success();
        });


    }
}
