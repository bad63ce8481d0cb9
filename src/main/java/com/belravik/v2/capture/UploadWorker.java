/*
 * Uploads one captured file, named by the job's input data, to a signed URL and deletes it after a
 * successful upload. The constructor reads and checks the path and mime type. createWork then asks
 * DataSessionsApi or VideoSessionsApi, chosen by mime type, for a signed URL built from fields
 * parsed out of the file name. It streams the file to that URL through UploadApi and maps the
 * outcome to a WorkManager result. Errors become retry until the run attempt count passes
 * MAX_RETRIES, and then failure.
 */
package com.belravik.v2.capture;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.belravik.api.client.android.api.DataSessionsApi;
import com.belravik.api.client.android.api.VideoSessionsApi;
import com.belravik.api.client.android.model.DataUploadResponse;
import com.belravik.v2.CoreApp;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.api.UploadApi;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.utils.TimestampUtils;
import com.belravik.v2.utils.WifiUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadWorker extends RxWorker {

  private static final Logger LOGGER = LoggerFactory.getLogger(UploadWorker.class);

  public static final String MIME_TYPE_OCTET_STREAM = "application/octet-stream";
  public static final String MIME_TYPE_MP4 = "video/mp4";

  private static final int MAX_RETRIES = 10;
  /**
   * Four underscore-free parts joined by underscores, then a dot and an extension of any
   * characters. DataFileInfo uses only the fourth part, as epoch milliseconds, and the extension,
   * which may itself contain spaces or underscores.
   */
  private static final String FILENAME_REGEX = "([^_]+)_([^_]+)_([^_]+)_([^_]+)\\.([\\s\\S]+$)";

  static final String INPUT_DATA_FILE_PATH = "file";
  static final String INPUT_DATA_MIME_TYPE = "mime_type";

  @Inject
  DataSessionsApi dataSessionsApi;
  @Inject
  VideoSessionsApi videoSessionsApi;
  @Inject
  UploadApi uploadApi;
  @Inject
  SchedulersProvider schedulersProvider;
  @Inject
  SettingsManager settingsManager;
  private String mimeType;
  private File file;

  public UploadWorker(Context appContext, WorkerParameters params) {
    super(appContext, params);

    CoreApp.component().inject(this);

    mimeType = params.getInputData().getString(INPUT_DATA_MIME_TYPE);
    // isBlank rejects null, empty and whitespace-only values, so a job enqueued without either key
    // fails at construction and never reaches createWork.
    if (StringUtils.isBlank(mimeType)) {
      throw new IllegalArgumentException("No mime_type provided as input data for job");
    }

    final String dataFilePath = params.getInputData().getString(INPUT_DATA_FILE_PATH);
    if (StringUtils.isBlank(dataFilePath)) {
      throw new IllegalArgumentException("No file provided as input data for job");
    }

    file = new File(dataFilePath);
  }

  @Override
  public Single<ListenableWorker.Result> createWork() {
    // A missing or zero-length file counts as done: success ends the work without an upload, so it
    // is not retried.
    if (!file.exists() || file.length() == 0) {
      LOGGER.debug("File {} doesn't exist or is empty, not uploading...", file.getAbsolutePath());
      return Single.just(ListenableWorker.Result.success());
    }

    // The Wi-Fi-only setting defaults to true when unset. This retry bypasses
    // retryUntilMaxAttemptsReached, so waiting for Wi-Fi never turns into failure.
    if (settingsManager.getBooleanSetting(Settings.UPLOAD_WIFI_ONLY, true)
        && !WifiUtils.isWifiConnected(getApplicationContext())) {
      LOGGER.debug("Upload only allowed on WIFI and Wifi not enabled");
      return Single.just(ListenableWorker.Result.retry());
    }

    // getSignedUrl runs here synchronously. A file name it cannot parse, or an unsupported mime
    // type, throws into the catch below and is retried like a network error. Errors raised while
    // the Observable runs go to onErrorReturn instead.
    try {
      return Single.fromObservable(getSignedUrl()
                                       .flatMap(signedUrl -> uploadApi.uploadFile(signedUrl, mimeType, createStreamingUploadRequestBody(file)))
                                       .map(response -> {

                                         LOGGER.info("Uploaded data file {}", file.getAbsolutePath());
                                         // The file is deleted only after the upload emits a
                                         // response. If deletion fails, the work still succeeds
                                         // and the file stays on disk.
                                         if (!file.delete()) {
                                           LOGGER.warn("Could not delete data file {}", file);
                                         }
                                         return ListenableWorker.Result.success();
                                       })
                                       .onErrorReturn(e -> {

                                         LOGGER.error("Error uploading file {}", file.getAbsolutePath(), e);
                                         return retryUntilMaxAttemptsReached();
                                       }));
    } catch (Exception e) {
      return Single.just(retryUntilMaxAttemptsReached());
    }
  }

  /**
   * Builds an Observable that, once subscribed, requests an upload slot on the io scheduler and
   * emits just the signed URL from the response. The mime type match ignores case.
   */
  private Observable<String> getSignedUrl() {
    Observable<String> signedUrl;

    if (MIME_TYPE_OCTET_STREAM.equalsIgnoreCase(mimeType)) {
      DataFileInfo dataFileInfo = new DataFileInfo(file);
      signedUrl = dataSessionsApi.upload(dataFileInfo.getTimestamp(), dataFileInfo.getDevice(), null)
          .subscribeOn(schedulersProvider.io())
          .map(DataUploadResponse::getSignedUrl);
    } else if (MIME_TYPE_MP4.equalsIgnoreCase(mimeType)) {
      VideoFileInfo videoFileInfo = new VideoFileInfo(file);
      signedUrl = videoSessionsApi.uploadVideo(videoFileInfo.getStart(),
                                               videoFileInfo.getEnd(),
                                               videoFileInfo.getSession(),
                                               null)
          .subscribeOn(schedulersProvider.io())
          .map(DataUploadResponse::getSignedUrl);
    } else {
      throw new IllegalArgumentException("Unsupported Mime-Type " + mimeType);
    }
    return signedUrl;
  }

  private ListenableWorker.Result retryUntilMaxAttemptsReached() {
    // As CreateAnnotationWorker: runs 0 to 10 retry, and the run with count 11 fails.
    if (getRunAttemptCount() > MAX_RETRIES) {
      LOGGER.error("Maximum retries reached for uploading file {}, stopping...", file.getAbsolutePath());
      return ListenableWorker.Result.failure();
    }
    return ListenableWorker.Result.retry();
  }

  private RequestBody createStreamingUploadRequestBody(File file) {
    // Streams the file rather than loading it into memory. writeTo opens a new FileInputStream on
    // each call, so a body written twice sends the whole file from the start each time, and
    // try-with-resources closes the stream. contentLength reads the file size when asked, so it
    // matches the bytes written only if the file is not modified during the upload.
    return new RequestBody() {

      @Override
      public long contentLength() {
        return file.length();
      }

      @Override
      public MediaType contentType() {
        return MediaType.parse(mimeType);
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
          sink.writeAll(Okio.buffer(Okio.source(input)));
        }
      }
    };
  }

  /**
   * Parses a data file name with FILENAME_REGEX. A name that does not match throws
   * IllegalArgumentException, and a non-numeric fourth part throws NumberFormatException from
   * Long.valueOf. Example: "a_b_c_1000.brainlink" gives device BrainLink_Lite and the ISO-8601
   * string for epoch millisecond 1000.
   */
  class DataFileInfo {
    private final String device;

    private final String timestamp;

    DataFileInfo(File file) {
      Pattern pattern = Pattern.compile(FILENAME_REGEX);
      Matcher matcher = pattern.matcher(file.getName());

      if (!matcher.matches()) {
        throw new IllegalArgumentException("Could not parse data filename " + file.getName());
      }

      device = getDeviceFromExtension(matcher.group(5));
      timestamp = TimestampUtils.getISO8601StringForDate(new Date(Long.valueOf(matcher.group(4))));
    }

    /**
     * Maps the listed spellings to the single device name BrainLink_Lite. Any other extension
     * containing brainlink in any letter case, such as "MyBRAINLINK", maps there too, and
     * everything else throws.
     */
    private String getDeviceFromExtension(String extension) {
      switch (extension) {
        case "brainlink":
        case "Mock EEG Headset":
        case "BrainLink-Lite":
        case "BrainLink_Lite":
          return "BrainLink_Lite";
        default:
          if (extension.toLowerCase().contains("BrainLink".toLowerCase())) {
            return "BrainLink_Lite";
          }
          throw new IllegalArgumentException("Extension " + extension + " not known.");
      }
    }

    public String getDevice() {
      return device;
    }

    public String getTimestamp() {
      return timestamp;
    }
  }

  /**
   * Splits a video file name on underscores: "100_200_abc.mp4" gives start "100", end "200" and
   * session "abc". A name with fewer than three parts throws ArrayIndexOutOfBoundsException, parts
   * after the third are ignored, and every ".mp4" in the third part is removed.
   */
  class VideoFileInfo {

    private final String start;
    private final String end;
    private final String session;

    public VideoFileInfo(File file) {
      String[] split = file.getName().split("_");
      start = split[0];
      end = split[1];
      session = split[2].replace(".mp4", "");
    }

    public String getSession() {
      return session;
    }

    public String getStart() {
      return start;
    }

    public String getEnd() {
      return end;
    }
  }
}
