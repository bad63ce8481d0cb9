/*
 * A WorkManager job that reads a chunks directory and a target path from its input, parses each
 * .mp4 chunk there with mp4parser in start-time order, joins their video tracks into one track and
 * writes it as the merged file. Unreadable chunks are skipped. The job fails when input is
 * missing, when no chunk is found, when none yields a video track or when writing throws. On
 * success it deletes the whole chunks directory and outputs the merged path under the key it was
 * given.
 */
package com.belravik.v2.video.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belravik.v2.video.SeizureVideoProcessor;
import com.belravik.v2.video.VideoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.threeten.bp.OffsetDateTime;

/**
 * Joins the .mp4 chunks of one seizure, in the order of the start times they are named by, into
 * the merged video file, deletes the chunks and passes the merged file on to the next worker.
 */
public class MergeVideoChunksWorker extends Worker {

    private static final Logger LOGGER = LoggerFactory.getLogger(MergeVideoChunksWorker.class);

    /**
     * The MP4 handler type of video tracks; only tracks with this handler go into the merge.
     */
    private static final String VIDEO_HANDLER = "vide";

    public MergeVideoChunksWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String chunksDirPath = getInputData().getString(SeizureVideoProcessor.KEY_VIDEO_CHUNKS_DIR);
        String mergedFilePath = getInputData().getString(SeizureVideoProcessor.KEY_MERGED_VIDEO_FILE);
        if (StringUtils.isBlank(chunksDirPath) || StringUtils.isBlank(mergedFilePath)) {
            LOGGER.error("No chunks directory or merged video file provided as input data for job");
            return Result.failure();
        }

        File chunksDir = new File(chunksDirPath);
        // Matches by name suffix only; listFiles gives null when the directory is missing or
        // unreadable, which lands in the failure below.
        File[] chunks = chunksDir.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (chunks == null || chunks.length == 0) {
            LOGGER.error("No video chunks found in {}", chunksDir);
            return Result.failure();
        }
        // The names are the chunks' start times (OffsetDateTime.toString, which leaves out zero
        // seconds and milliseconds: "10:00Z" precedes "10:00:30.123Z" in time, not as text).
        Arrays.sort(chunks, Comparator.comparing((File chunk) -> OffsetDateTime.parse(chunk.getName().replace(".mp4", ""))));

        File mergedFile = new File(mergedFilePath);
        // Every opened track, video or not, is kept here so the finally block can close them all,
        // also on the early failure return inside the try.
        List<Track> tracks = new ArrayList<>();
        try {
            List<Track> videoTracks = new ArrayList<>();
            for (File chunk : chunks) {
                Movie movie;
                try {
                    movie = MovieCreator.build(chunk.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    // A chunk whose recording could not be finished (no movie box) is left out.
                    LOGGER.warn("Skipping unreadable video chunk {}", chunk, e);
                    continue;
                }
                tracks.addAll(movie.getTracks());
                // The recorder writes video only.
                for (Track track : movie.getTracks()) {
                    if (VIDEO_HANDLER.equals(track.getHandler())) {
                        videoTracks.add(track);
                    }
                }
            }
            if (videoTracks.isEmpty()) {
                LOGGER.error("No readable video chunks in {}", chunksDir);
                return Result.failure();
            }

            Movie merged = new Movie();
            // AppendTrack joins the tracks' samples in list order, so the sorted chunk order
            // becomes playback order; e.g. chunks of 30 s and 20 s give one 50 s track.
            merged.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
            Container container = new DefaultMp4Builder().build(merged);
            try (FileOutputStream out = new FileOutputStream(mergedFile)) {
                container.writeContainer(out.getChannel());
            }
        } catch (IOException e) {
            LOGGER.error("Failed to merge video chunks of {} into {}", chunksDir, mergedFile, e);
            return Result.failure();
        } finally {
            // Runs on success and failure alike, and before the chunk files the tracks read from
            // are deleted below.
            closeTracks(tracks);
        }

        // chunks.length counts every .mp4 found, including any skipped as unreadable.
        LOGGER.info("Merged {} video chunks into {}", chunks.length, mergedFile);
        // Reached only after a successful write, so a failed run leaves the chunks in place.
        VideoUtils.deleteRecursively(chunksDir);

        Data outputData = new Data.Builder()
                .putString(SeizureVideoProcessor.KEY_MERGED_VIDEO_FILE, mergedFile.getAbsolutePath())
                .build();
        return Result.success(outputData);
    }

    private void closeTracks(List<Track> tracks) {
        for (Track track : tracks) {
            try {
                track.close();
            } catch (IOException e) {
                LOGGER.warn("Failed to close video track", e);
            }
        }
    }
}
