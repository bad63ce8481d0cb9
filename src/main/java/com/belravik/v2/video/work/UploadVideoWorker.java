/*
 * A WorkManager job that takes the merged video path from its input and, unless the file is
 * missing or empty, asks the video sessions API for a signed URL using the three
 * underscore-separated parts of the file name. It then sends the file to that URL through
 * UploadApi and deletes it locally. The Wi-Fi-only setting, on by default, returns retry while
 * Wi-Fi is absent, and errors from either call also return retry, so the file stays until an
 * upload succeeds.
 */
package com.belravik.v2.video.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.belravik.api.client.android.api.VideoSessionsApi;
import com.belravik.api.client.android.model.DataUploadResponse;
import com.belravik.v2.CoreApp;
import com.belravik.v2.api.UploadApi;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.utils.WifiUtils;
import com.belravik.v2.video.SeizureVideoProcessor;

import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads a merged seizure video named "start_end_session.mp4" to a signed URL from the video
 * sessions API, then deletes it. Failures are retried.
 */
public class UploadVideoWorker extends RxWorker {

    private static final Logger LOGGER = LoggerFactory.getLogger(UploadVideoWorker.class);

    private static final String MIME_TYPE_MP4 = "video/mp4";

    @Inject
    VideoSessionsApi videoApi;
    @Inject
    UploadApi uploadApi;
    @Inject
    SettingsManager settingsManager;

    public UploadVideoWorker(Context context, WorkerParameters params) {
        super(context, params);

        // Fields are injected here because WorkManager constructs the worker itself.
        CoreApp.component().inject(this);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // The merge worker hands the merged file on as this worker's input.
        String videoFilePath = getInputData().getString(SeizureVideoProcessor.KEY_MERGED_VIDEO_FILE);
        if (StringUtils.isBlank(videoFilePath)) {
            LOGGER.error("No video file provided as input data for job");
            return Single.just(ListenableWorker.Result.failure());
        }
        File file = new File(videoFilePath);

        // Returns success rather than retry, so no further attempts are made for a file with
        // nothing to upload.
        if (!file.exists() || file.length() == 0) {
            LOGGER.debug("Video {} doesn't exist or is empty, not uploading...", file.getAbsolutePath());
            return Single.just(ListenableWorker.Result.success());
        }

        if (settingsManager.getBooleanSetting(Settings.UPLOAD_WIFI_ONLY, true)
                && !WifiUtils.isWifiConnected(getApplicationContext())) {
            LOGGER.debug("Upload only allowed on WIFI and Wifi not enabled");
            return Single.just(ListenableWorker.Result.retry());
        }

        // For a name like A_B_C.mp4 the parts are A, B and C, passed in that order; the name needs
        // at least three such parts.
        String[] split = file.getName().replace(".mp4", "").split("_");
        // The file is deleted only in the map that follows a response from the upload call.
        return Single.fromObservable(videoApi.uploadVideo(split[0], split[1], split[2], null)
                .map(DataUploadResponse::getSignedUrl)
                .flatMap(signedUrl -> uploadApi.uploadFile(signedUrl, MIME_TYPE_MP4,
                        RequestBody.create(MediaType.parse(MIME_TYPE_MP4), file)))
                .map(response -> {
                    LOGGER.info("Uploaded video file {}", file.getAbsolutePath());
                    if (!file.delete()) {
                        LOGGER.warn("Could not delete video file {}", file);
                    }
                    return ListenableWorker.Result.success();
                })
                .onErrorReturn(e -> {
                    LOGGER.error("Error uploading video file {}", file.getAbsolutePath(), e);
                    return ListenableWorker.Result.retry();
                }));
    }
}
