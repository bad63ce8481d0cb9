/*
 * Captures data packets from every injected stream provider while a device is connected and turns
 * them into upload jobs. onConnected checks the signed-in profile, prepares a per-account
 * directory and subscribes a pipeline. The pipeline merges all streams with a control subject,
 * groups packets into buffers, wraps each buffer with account, session and metadata, writes it to
 * a file and enqueues a WorkManager upload. onDisconnected pushes a sentinel packet that ends the
 * stream, so the last partial buffer goes through the same steps. The profile, capture directory
 * and last-buffer timestamp are fields shared between onConnected and the pipeline steps.
 */
package com.belravik.v2.capture;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.common.data.input.InputFileFormat.InputDataPacket;
import com.belravik.common.data.input.InputFileFormat.InputDataPacketCollection;
import com.belravik.v2.DataPacketStreamProvider;
import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.WorkManagerTags;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.auth.NotAuthenticatedException;
import com.belravik.v2.device.Device;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DataPacketCaptureManager implements RequiresConnectedDevice {

  private static final Logger LOGGER = LoggerFactory.getLogger(DataPacketCaptureManager.class);
  /**
   * Buffer size: 30 * 1024 = 30720 packets per file.
   */
  private static final int MAX_NUMBER_OF_PACKETS = 30 * 1024;
  /**
   * A sentinel that takeWhile compares by reference, so an empty packet from a real stream is not
   * mistaken for it.
   */
  private static final InputDataPacket CLOSE_BUFFER = InputDataPacket.newBuilder().build();
  private final Set<DataPacketStreamProvider> dataPacketStreamProviders;
  private final AuthenticationManager authenticationManager;
  private final SchedulersProvider schedulers;
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private final CaptureMetaDataProvider captureMetaDataProvider;
  private final SessionIdProvider sessionIdProvider;
  private final WorkManager workManager;
  private Subject<InputDataPacket> controlBufferSubject = PublishSubject.create();
  /**
   * The last packet timestamp of the buffer written before. It is not reset in onConnected, so the
   * first buffer of a new capture carries the value left by the previous capture.
   */
  private String lastBufferTimestamp = "";
  private File captureDirectory;
  private final File dataStorageLocation;
  /**
   * Set in onConnected and read by createDataCollection on the io thread for every buffer.
   */
  private Account profile;
  private final UserFeedbackManager userFeedbackManager;

  @SuppressWarnings("unused")
  private final SettingsManager settingsManager;

  @Inject
  public DataPacketCaptureManager(Set<DataPacketStreamProvider> dataPacketStreamProviders,
      @Named("dataStorageLocation") File dataStorageLocation,
      CaptureMetaDataProvider captureMetaDataProvider, SessionIdProvider sessionIdProvider,
      AuthenticationManager authenticationManager,
      WorkManager workManager, SchedulersProvider schedulers,
      UserFeedbackManager userFeedbackManager,
      SettingsManager settingsManager) {
    this.dataPacketStreamProviders = dataPacketStreamProviders;
    this.authenticationManager = authenticationManager;
    this.schedulers = schedulers;
    this.captureMetaDataProvider = captureMetaDataProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.workManager = workManager;
    this.dataStorageLocation = dataStorageLocation;
    this.userFeedbackManager = userFeedbackManager;
    this.settingsManager = settingsManager;
  }

  @Override
  public void onConnected(Device device) {
    LOGGER.info("Starting data capture");

    // reset some things for a new capture
    profile = authenticationManager.getCurrentProfile();
    // Thrown before any subject, directory or subscription is set up, so a failed connect leaves
    // nothing running.
    if (profile == null) {
      throw new NotAuthenticatedException();
    }
    // A new subject is needed because onDisconnected completes the old one, and a completed
    // PublishSubject passes only completion to new subscribers.
    controlBufferSubject = PublishSubject.create();

    LOGGER.debug("Data storage location: {}", dataStorageLocation);
    File dataStorageDirectory = new File(dataStorageLocation, profile.getId());
    File accountDataStorageDirectory = new File(dataStorageDirectory, "data");
    // The resulting layout is <dataStorageLocation>/<profile id>/data.
    captureDirectory = FileUtils.createDirectories(accountDataStorageDirectory);
    LOGGER.debug("Storing data in {}", captureDirectory);

    Set<Observable<InputDataPacket>> dataPacketStreams = new HashSet<>();
    for (DataPacketStreamProvider dataPacketStreamProvider : dataPacketStreamProviders) {
      LOGGER.debug("Adding data provider {} ", dataPacketStreamProvider.getClass().getSimpleName());
      dataPacketStreams.add(dataPacketStreamProvider.getDataPacketStream());
    }

    // Order matters here. takeWhile sits before buffer, so its completion flushes the partial
    // buffer. updateLastBufferTimestamp runs after createDataCollection, so each collection
    // records the previous buffer's last timestamp. concatMap keeps files and uploads in buffer
    // order, and doAfterTerminate clears the composite after completion or error, which disposes
    // this pipeline.
    subscriptions.add(
        // the control subject allows for the current buffer to be dumped even when the buffer
        // isn't full yet
        controlBufferSubject.mergeWith(
            // the data packet stream contains all packets from all data providers
            Observable.merge(dataPacketStreams)
        )
            .subscribeOn(schedulers.dataCapture())
            // this will complete the stream, so that capture ends
            // and the remaining buffered data is saved
            .takeWhile(inputDataPacket -> inputDataPacket != CLOSE_BUFFER)
            .buffer(MAX_NUMBER_OF_PACKETS)
            // next steps are done on another thread, so that the
            // data collection can continue immediately
            .observeOn(schedulers.io())
            .concatMap(packets ->
                Observable.just(createDataCollection(device, packets))
            )
            .doOnNext(this::updateLastBufferTimestamp)
            .concatMap(dataCollection -> Observable.just(
                writeDataCollection(device, dataCollection)
            ))
            .doOnNext(file -> LOGGER.debug("Captured {} data packets, dumping to capture file {}",
                MAX_NUMBER_OF_PACKETS, file.getPath()))
            .concatMap(this::uploadDataFile)
            // and when ready, clean up the resources
            .doAfterTerminate(subscriptions::clear)
            .subscribe(
                dataPacketCaptureFile ->
                    LOGGER.info("Successfully uploaded capture file {}",
                        dataPacketCaptureFile.getPath())
                , error -> {
                  // A failure while creating, writing or enqueuing ends the pipeline, so no
                  // further buffers are written until the next onConnected.
                  LOGGER.error("Error uploading capture file", error);
                  userFeedbackManager.showSnackbar(new FeedbackMessage(
                      FeedbackMessageType.ERROR, R.string.error_uploading_data));
                }

            )
    );
  }

  @Override
  public void onDisconnected() {
    LOGGER.info("Dumping current buffer and stopping data capture");
    // takeWhile sees the sentinel and completes the stream, and buffer then emits whatever partial
    // list it holds.
    controlBufferSubject.onNext(CLOSE_BUFFER);
    controlBufferSubject.onComplete();
  }

  private void updateLastBufferTimestamp(InputDataPacketCollection dataCollection) {
    // Assumes at least one packet. Buffers from this pipeline are never empty, because buffer does
    // not emit an empty final list.
    int allPacketsLastIndex = dataCollection.getPacketsList().size() - 1;
    lastBufferTimestamp = dataCollection.getPackets(allPacketsLastIndex).getTimestamp();
    LOGGER.debug("Set last buffer timestamp to {}", lastBufferTimestamp);
  }

  @SuppressWarnings("ResultOfMethodCallIgnored")
  private Observable<DataPacketFile> uploadDataFile(DataPacketFile dataPacketFile) {
    // The upload waits for a connected network and a battery that is not low.
    Constraints constraints = new Constraints.Builder()
        .setRequiresBatteryNotLow(true)
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    // Between retries the delay grows by 60 seconds per attempt. UploadWorker gets the file path
    // and the octet-stream MIME type as input.
    OneTimeWorkRequest uploadRequest = new OneTimeWorkRequest.Builder(UploadWorker.class)
        .addTag(WorkManagerTags.UPLOAD_DATA)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
        .setInputData(new Data.Builder()
            .putString(UploadWorker.INPUT_DATA_MIME_TYPE,
                UploadWorker.MIME_TYPE_OCTET_STREAM)
            .putString(UploadWorker.INPUT_DATA_FILE_PATH, dataPacketFile.getPath())
            .build()
        )
        .build();

    Operation enqueuedWork = workManager.enqueue(uploadRequest);
    // fromFuture blocks its subscribing thread until WorkManager confirms the enqueue, not the
    // upload, and then emits the same file for logging.
    return Observable.fromFuture(enqueuedWork.getResult())
        .map(operation -> dataPacketFile)
        .observeOn(schedulers.io());
  }

  private DataPacketFile writeDataCollection(Device device,
      InputDataPacketCollection dataCollection) throws Exception {
    // The constructor throws IllegalArgumentException if captureDirectory is no longer a
    // directory, which also ends the pipeline.
    DataPacketFile dataPacketFile = new DataPacketFile(captureDirectory, device);
    // try-with-resources closes the file stream on both success and failure.
    try (OutputStream outputStream = dataPacketFile.getOutputStream()) {
      dataCollection.writeTo(outputStream);
    } catch (Exception writeError) {
      LOGGER
          .error("Could not write data packet buffer to file, DATA WILL BE LOST!", writeError);
      // Rethrown so that the pipeline fails and the subscriber shows the upload error message.
      throw writeError;
    }

    return dataPacketFile;
  }

  private InputDataPacketCollection createDataCollection(Device device,
      List<InputDataPacket> dataPackets) {
    LOGGER.debug(
        "Creating data collection for account {}, session {}, device {}, last timestamp previous "
            + "buffer {}",
        profile.getId(), sessionIdProvider.getSessionId(), device.getDeviceType().name(),
        lastBufferTimestamp);
    // A new copy is taken for each buffer, so preference changes made during a capture appear in
    // later files.
    Map<String, String> metaData = captureMetaDataProvider.getMetaData(device);

    // lastBufferTimestamp still holds the previous buffer's value here, because it is updated only
    // after this method returns.
    return InputDataPacketCollection.newBuilder()
        .setAccount(profile.getId())
        .setDeviceType(device.getDeviceType())
        .setSessionId(sessionIdProvider.getSessionId())
        .putAllMetadata(metaData)
        .setLastTimestampPreviousBuffer(lastBufferTimestamp)
        .addAllPackets(dataPackets)
        .build();
  }
}
