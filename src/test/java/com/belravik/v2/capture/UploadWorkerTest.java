/*
 * UploadWorker is built by hand with WorkerParameters and run outside WorkManager. Its createWork
 * result is read synchronously for two attempt counts. No one signs in, so the stub server refuses
 * the upload. Attempt 10 must yield retry and attempt 11 failure, which places the retry limit
 * between them.
 */
package com.belravik.v2.capture;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.belravik.AppTest;
import com.belravik.v2.settings.SettingKeys;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An upload the server refuses (here: nobody signed in) is retried, and given up after MAX_RETRIES. */
public class UploadWorkerTest extends AppTest {

    @Test
    public void aRefusedUploadIsRetriedUntilItsAttemptsAreUsedUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This turns off Wi-Fi-only uploads so the worker is not held back by the network type.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SettingKeys.UPLOAD_WIFI_ONLY, false).commit();
        File capture = new File(app.getFilesDir(), "a_b_c_1500000000000.BrainLink_Lite");
        // This writes a small file so the worker has something to send.
        Files.write(capture.toPath(), new byte[]{1, 2, 3});

        assertEquals(ListenableWorker.Result.retry(), run(capture, 10));
        assertEquals(ListenableWorker.Result.failure(), run(capture, 11));
    }

    private static ListenableWorker.Result run(File capture, int runAttemptCount) {
        Data input = new Data.Builder()
                .putString(UploadWorker.INPUT_DATA_FILE_PATH, capture.getAbsolutePath())
                .putString(UploadWorker.INPUT_DATA_MIME_TYPE, UploadWorker.MIME_TYPE_OCTET_STREAM).build();
        // runAttemptCount is passed as the run attempt count. The worker compares it with its
        // retry limit to choose between retry and failure.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), runAttemptCount, 0, Executors.newSingleThreadExecutor(),
                EmptyCoroutineContext.INSTANCE, null, null, null, null);
        // blockingGet waits on this thread for the worker's result.
        return new UploadWorker(RuntimeEnvironment.getApplication(), params).createWork().blockingGet();
    }
}
