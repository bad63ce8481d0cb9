package com.belravik.v2.video;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.belravik.v2.WorkManagerTags;
import com.belravik.v2.capture.SessionIdProvider;
import com.belravik.v2.utils.FileUtils;
import com.belravik.v2.video.work.MergeVideoChunksWorker;
import com.belravik.v2.video.work.UploadVideoWorker;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Buffers recorder chunks on disk. While no seizure is ongoing it keeps only the latest chunk as
 * pending, so a seizure video can start up to one chunk before detection. During a seizure, chunks
 * collect in one directory per seizure. Once the post-seizure buffer has passed, it enqueues a
 * merge job followed by an upload job.
 */
@Singleton
public class SeizureVideoProcessor {

    private final static Logger LOGGER = LoggerFactory.getLogger(SeizureVideoProcessor.class);

    /**
     * Used both as the chunk length and as the buffer kept after a seizure ends.
     */
    public final static int CHUNK_LENGTH_IN_MILLIS = 30_000;

    public final static String KEY_VIDEO_CHUNKS_DIR = "KEY_VIDEO_CHUNKS_DIR";
    public final static String KEY_MERGED_VIDEO_DIR = "KEY_MERGED_VIDEO_DIR";
    /**
     * The stored key string differs from the constant's name, and readers of the work data must
     * use this exact string.
     */
    public final static String KEY_MERGED_VIDEO_FILE = "KEY_SEIZURE_VIDEO_FILE";

    private final Context context;
    private final WorkManager workManager;
    private final SessionIdProvider sessionIdProvider;

    // Temporary recording directory
    private File tmpDir;

    // Pending chunk location
    private File pendingDir;
    private File pendingChunk;

    // Seizure chunks location
    private File seizuresDir;

    /**
     * Set by generateChunkFile for the chunk now recording, and copied into videoStartTime by
     * setVideoStartTime.
     */
    private OffsetDateTime chunkStartTime;
    private OffsetDateTime videoStartTime;
    private OffsetDateTime seizureEndTime;

    // Notify when files are processed and ready to be sent
    private final BehaviorSubject<Boolean> filesProcessed = BehaviorSubject.createDefault(false);

    private boolean seizureIsOngoing = false;

    @Inject
    SeizureVideoProcessor(Context context, WorkManager workManager, SessionIdProvider sessionIdProvider) {
        this.context = context;
        this.workManager = workManager;
        this.sessionIdProvider = sessionIdProvider;
        initializeVideoDirs(context);
    }

    private void initializeVideoDirs(Context context) {
        File filesDir = context.getNoBackupFilesDir();
        File videoDir = new File(filesDir, "video");
        File chunksDir = new File(videoDir, "chunks");

        tmpDir = new File(chunksDir, "tmp");

        pendingDir = new File(chunksDir, "pending");

        seizuresDir = new File(chunksDir, "seizures");
        seizuresDir.mkdirs();
    }

    /**
     * Processes a video chunk from the recorder.
     * Moves the chunk to the correct directory and starts processing
     * if enough time has passed and there is a seizure
     */
    void processRecordedChunk(File newChunk, boolean finishing) {
        // Taken before any file moves, so both the buffer check and the output file name use the
        // moment this chunk arrived.
        OffsetDateTime chunkEndTime = OffsetDateTime.now();

        // If we don't have a seizure ongoing, store the new chunk
        if (!seizureIsOngoing) {
            LOGGER.debug("There's no seizure going on");
            createPendingChunk(newChunk);
            // Keeps videoStartTime at the pending chunk's start, so a seizure detected during the
            // next chunk produces a video that begins with this pending chunk.
            setVideoStartTime();
            return;
        }

        LOGGER.debug("There was a seizure");
        // There's a seizure ongoing

        // If video start is not set, then a new seizure has been detected and this is the first chunk
        if (videoStartTime == null) {
            setVideoStartTime();
        }

        // The directory name comes from videoStartTime, so every chunk of one seizure lands in the
        // same directory until processAllChunks clears videoStartTime.
        File currentSeizureDir = createCurrentSeizureDir();

        // The pending chunk is moved before the current one because it precedes it in time.
        processPendingChunk(currentSeizureDir);
        processCurrentChunk(currentSeizureDir, newChunk);

        // If we're ready to process, trigger processing of all chunks
        if (readyToProcessAllChunks(finishing, chunkEndTime)) {
            processAllChunks(currentSeizureDir, videoStartTime, chunkEndTime, sessionIdProvider.getSessionId());
        }

    }

    private void setVideoStartTime() {
        LOGGER.debug("Storing video start: {}", chunkStartTime);
        videoStartTime = chunkStartTime;
    }

    private void createPendingChunk(File newChunk) {
        // If there's an existing pending chunk, we don't need it anymore
        if (pendingChunk != null) {
            LOGGER.debug("Deleting pending chunk {}", pendingChunk.getAbsolutePath());
            // The result of delete is ignored, so a chunk that fails to delete stays in
            // pendingDir.
            pendingChunk.delete();
        }

        // Move the new chunk to pending
        LOGGER.debug("Moving new chunk to {}", pendingDir.getAbsolutePath());
        pendingChunk = FileUtils.moveFileToDir(newChunk, pendingDir);
    }

    /**
     * Creates the current seizure directory if it doesn't exist, using the current video start time.
     */
    private File createCurrentSeizureDir() {
        File currentSeizureDir = new File(seizuresDir, videoStartTime.toString());

        // The mkdir result is ignored because the directory already exists for every chunk after
        // the first. The parent was created in the constructor.
        currentSeizureDir.mkdir();

        return currentSeizureDir;
    }

    /**
     * If there is a pending chunk, moves it to the current seizure directory.
     */
    private void processPendingChunk(File currentSeizureDir) {
        if (pendingChunk != null) {
            LOGGER.debug("Moving the pending chunk to {}", currentSeizureDir.getAbsolutePath());
            FileUtils.moveFileToDir(pendingChunk, currentSeizureDir);
            // Cleared so the next createPendingChunk does not delete the file that was just moved
            // into the seizure directory.
            pendingChunk = null;
        }
    }

    /**
     * Processes the current chunk.
     */
    private void processCurrentChunk(File currentSeizureDir, File newChunk) {
        LOGGER.debug("Moving new chunk to {}", currentSeizureDir.getAbsolutePath());
        FileUtils.moveFileToDir(newChunk, currentSeizureDir);
    }


    /**
     * Determines if we're ready to process all chunks.
     */
    private boolean readyToProcessAllChunks(boolean finishing, OffsetDateTime chunkEndTime) {
        // A finishing call flushes the collected chunks even if the seizure has not ended.
        if (finishing) {
            LOGGER.debug("Force processing of remaining chunks");
            return true;
        } else if (seizureEndTime != null) {
            LOGGER.debug("The seizure has ended");
            // Example: if the seizure ended at 10:00:00, a chunk ending at 10:00:20 waits, while
            // one ending at 10:00:31 triggers processing. This guarantees at least 30 s of video
            // after the end.
            if (chunkEndTime.isBefore(seizureEndTime.plus(CHUNK_LENGTH_IN_MILLIS, ChronoUnit.MILLIS))) {
                LOGGER.debug("Buffer time has not yet passed");
            } else {
                LOGGER.debug("Buffer time has passed");
                return true;
            }
        }

        return false;
    }


    /**
     * Triggers processing of the most recent seizure's chunks.
     * Enqueues the work from a separate thread.
     */
    private void processAllChunks(File currentSeizureDir, OffsetDateTime videoStartTime, OffsetDateTime videoEndTime, String sessionId) {
        LOGGER.debug("All chunks of the last seizure are in {}", currentSeizureDir.getAbsolutePath());

        File filesDir = context.getNoBackupFilesDir();
        File videoDir = new File(filesDir, "video");
        File mergedSeizuresDir = new File(videoDir, "outgoing");
        mergedSeizuresDir.mkdirs();

        // Produces startISO_endISO_sessionId.mp4. ISO date-time text contains colons.
        final File seizuresFile = new File(mergedSeizuresDir, String.format("%s_%s_%s.mp4", videoStartTime.format(DateTimeFormatter.ISO_DATE_TIME), videoEndTime.format(DateTimeFormatter.ISO_DATE_TIME), sessionId));

        // Enqueuing runs on its own thread, and the state reset below happens without waiting for
        // it.
        Thread thread = new Thread(() -> {
            Data mergeInputData = new Data.Builder()
                    .putString(SeizureVideoProcessor.KEY_VIDEO_CHUNKS_DIR, currentSeizureDir.getAbsolutePath())
                    .putString(SeizureVideoProcessor.KEY_MERGED_VIDEO_FILE, seizuresFile.getAbsolutePath())
                    .build();

            Constraints mergeConstraints = new Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .setRequiresStorageNotLow(true)
                    .build();

            // The merge requires battery and storage not low. The upload only requires battery not
            // low and a network.
            OneTimeWorkRequest mergeVideoChunksWorkRequest = new OneTimeWorkRequest.Builder(MergeVideoChunksWorker.class)
                    .setInputData(mergeInputData)
                    .setConstraints(mergeConstraints)
                    .build();


            Constraints sendConstraints = new Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            // No input data is set here. WorkManager passes the merge worker's output to this
            // request as its input.
            OneTimeWorkRequest uploadVideoRequest = new OneTimeWorkRequest.Builder(UploadVideoWorker.class)
                    .addTag(WorkManagerTags.UPLOAD_VIDEO)
                    .setConstraints(sendConstraints)
                    .build();

            // In a WorkManager chain the upload runs only after the merge succeeds.
            workManager.beginWith(mergeVideoChunksWorkRequest)
                    .then(uploadVideoRequest)
                    .enqueue();

        });
        thread.start();

        // Until startSeizure is called again, the next chunks go to pending.
        seizureIsOngoing = false;
        seizureEndTime = null;
        this.videoStartTime = null;


        // The subject keeps the last value, so later subscribers still see true. It is never set
        // back to false here.
        filesProcessed.onNext(true);
    }


    File generateChunkFile() {
        // Create a new file to store the video chunk
        chunkStartTime = OffsetDateTime.now();
        // Must be called before each chunk is recorded, because the chunk's start time recorded
        // here is what setVideoStartTime uses.
        File chunkFile = new File(tmpDir, chunkStartTime.toString() + ".mp4");
        LOGGER.debug("Starting new chunk {}", chunkFile.getAbsolutePath());
        return chunkFile;
    }

    void startRecording() {
        // Delete any unprocessed chunks from previous sessions
        VideoUtils.deleteRecursively(tmpDir);
        tmpDir.mkdirs();

        VideoUtils.deleteRecursively(pendingDir);
        pendingDir.mkdirs();
        pendingChunk = null;

        seizureIsOngoing = false;
        seizureEndTime = null;
        videoStartTime = null;
    }

    void startSeizure() {
        this.seizureIsOngoing = true;
        // If a seizure starts again within the buffer time, clearing the end time extends the same
        // seizure directory instead of starting a new one.
        seizureEndTime = null;
    }

    void stopSeizure() {
        // seizureIsOngoing stays true, so chunks keep going to the seizure directory until the
        // buffer time passes.
        this.seizureEndTime = OffsetDateTime.now();
    }

    Observable<Boolean> observeFilesProcessed() {
        return this.filesProcessed;
    }
}
