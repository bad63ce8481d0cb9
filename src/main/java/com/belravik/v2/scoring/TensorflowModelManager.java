/*
 * Supplies the TensorFlow model for scoring and republishes a new one on each successful sign-in.
 * On each authenticated emission it points the model directory at a folder under the account's id
 * and calls loadModel. When online, that method downloads the model into the folder and builds it
 * from the file; the bundled asset model is used when offline, on error, or when the response has
 * no body. Every model built is pushed to a BehaviorSubject that ScoringEngine subscribes to.
 * lastUpdateTimestamp records when the last download attempt finished.
 */
package com.belravik.v2.scoring;

import android.content.Context;

import com.belravik.api.client.android.model.Account;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.api.DownloadModelApi;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class TensorflowModelManager {

    private final DownloadModelApi modelApi;
    private final Context context;
    private final SchedulersProvider schedulers;
    /**
     * It has no initial value, so subscribers get nothing until the first load. After that, each
     * new subscriber immediately receives the latest model.
     */
    private final BehaviorSubject<TensorflowModel> tensorflowModelSubject = BehaviorSubject.create();
    private File modelDir;
    private final NetworkStatusProvider networkStatusProvider;
    private long lastUpdateTimestamp;

    @Inject
    public TensorflowModelManager(Context context, @Named("dataStorageLocation") File dataStorageLocation, DownloadModelApi modelApi, AuthenticationManager authManager, SchedulersProvider schedulers, NetworkStatusProvider networkStatusProvider) {
        this.context = context;
        this.modelApi = modelApi;
        this.schedulers = schedulers;
        // A shared directory under the storage root that is used until the first sign-in replaces
        // it with a per-account one.
        this.modelDir = FileUtils.createDirectories(new File(dataStorageLocation, MODEL_FOLDER_NAME));
        this.networkStatusProvider = networkStatusProvider;
        // Only true values pass the filter, and each one repeats the directory switch and the
        // model load.
        authManager.getAuthenticated()
                .filter(a -> a)
                .subscribe(s -> {
                    if (s) {
                        Account account = authManager.getCurrentProfile();
                        File profileDataDir = new File(dataStorageLocation, account.getId());
                        modelDir = FileUtils.createDirectories(new File(profileDataDir, MODEL_FOLDER_NAME));
                        loadModel();
                    }
                });
    }

    public Observable<TensorflowModel> getTensorflowModel(){
        return tensorflowModelSubject;
    }

    private void createDefaultModel() {
        tensorflowModelSubject.onNext(TensorflowModel.create(context.getAssets(), TensorflowModel.DEFAULT_MODEL_NAME, TensorflowModel.DEFAULT_INPUT_NAME, TensorflowModel.DEFAULT_OUTPUT_NAME));
    }

    private void createModel(File file) {
        tensorflowModelSubject.onNext(TensorflowModel.create(context.getAssets(), file, TensorflowModel.DEFAULT_INPUT_NAME, TensorflowModel.DEFAULT_OUTPUT_NAME));
    }

    private void loadModel() {
        if (networkStatusProvider.isOnline()) {
            // With subscribeOn(io) and no observeOn, the callbacks run on the io scheduler, so
            // writing the file and building the model both happen there.
            modelApi.getModel(null)
                    .subscribeOn(schedulers.io())
                    .doFinally(() -> lastUpdateTimestamp = System.currentTimeMillis())
                    .subscribe(resp -> {
                        if (resp != null) {
                            File destinationFile = new File(modelDir, PREDICTION_MODEL_FILENAME);
                            ResponseBody body = resp.body();
                            if (body != null) {
                                try {
                                    // A false result means the copy failed, and the bundled model
                                    // is used instead of the partial file.
                                    if (FileUtils.copyInputStreamToFile(body.byteStream(), destinationFile)) {
                                        LOGGER.info("Downloading prediction model from API");
                                        createModel(destinationFile);
                                    } else {
                                        LOGGER.error("Error loading prediction model from API");
                                        createDefaultModel();
                                    }
                                } finally {
                                    // The body is closed whether the copy succeeds, fails or
                                    // throws.
                                    body.close();
                                }
                                return;
                            }
                        }
                        // An unsuccessful or empty response has no body: the bundled model is used.
                        createDefaultModel();
                    }, e -> {
                        // Network or API errors fall back to the bundled model, so subscribers
                        // still receive a model.
                        LOGGER.debug("Error loading prediction model from API");
                        createDefaultModel();
                    });
        } else {
            createDefaultModel();
        }
    }

    /**
     * Stays 0 until the first online download attempt finishes, whether it succeeded or failed.
     */
    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    private static final String PREDICTION_MODEL_FILENAME = "prediction.model";
    private static final String MODEL_FOLDER_NAME = "model";
    private static final Logger LOGGER = LoggerFactory.getLogger(TensorflowModelManager.class);
}
