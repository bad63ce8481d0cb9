/*
 * Checks which prediction model the scoring engine uses: the account's downloaded model when the
 * server has one, otherwise the model bundled in assets. Tests reach the app's singletons by
 * reflecting on the app component's provider fields and switch connectivity by hand through the
 * ConnectivityManager shadow. They score one synthetic window, and its probability shows which
 * graph is loaded.
 */
package com.belravik.v2.scoring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belravik.AppTest;
import com.belravik.common.data.input.InputFileFormat;
import com.belravik.detection.engine.DataPoint;
import com.belravik.detection.engine.MultiChannelResult;
import com.belravik.v2.CoreApp;
import com.belravik.v2.device.Device;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.inject.Provider;

import org.joda.time.Instant;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.tensorflow.proto.GraphDef;
import org.tensorflow.proto.NodeDef;

public class ModelTest extends AppTest {

    /**
     * The account's model is downloaded at sign-in and scored with; a download that fails, or no
     * network, leaves the engine on the bundled asset.
     */
    @Test
    public void theEngineScoresWithTheAccountsDownloadedModelElseWithTheBundledOne() throws Exception {
        // Bytes that do not parse as a graph, so scoring must stay at about 0.
        server.setModel("not a graph".getBytes());
        signIn();
        TensorflowModelManager manager = singleton("tensorflowModelManagerProvider");
        // Waits until the manager records an update, so the score is taken after the download
        // attempt.
        waitFor(() -> manager.getLastUpdateTimestamp() > 0);
        assertEquals(0f, scoreQuietEeg(), 0.01f);

        // the account's model: the asset with the threshold moved, so quiet EEG scores as a seizure
        GraphDef.Builder graph = GraphDef.parseFrom(Files.readAllBytes(Paths.get("src/main/assets/" + TensorflowModel.DEFAULT_MODEL_NAME))).toBuilder();
        byte[] accountModel = withThreshold(graph, -9f);
        server.setModel(accountModel);
        // Going offline and online again triggers a new download.
        setOnline(false);
        setOnline(true);
        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "account-1/model/prediction.model");
        // Polled, because the download and the reload happen in the background.
        waitFor(() -> scoreQuietEeg() > 0.99f);
        // The file on disk must match the server's model byte for byte.
        assertArrayEquals(accountModel, Files.readAllBytes(downloaded.toPath()));

        setOnline(false);
        waitFor(() -> scoreQuietEeg() < 0.01f);
    }

    @Test
    public void aModelTheServerDoesNotHaveLeavesTheBundledOne() {
        server.setModel(null);
        signIn();
        TensorflowModelManager manager = singleton("tensorflowModelManagerProvider");
        waitFor(() -> manager.getLastUpdateTimestamp() > 0);
        // Even with nothing on the server, the manager emits exactly one model.
        assertEquals(1, manager.getTensorflowModel().test().valueCount());
    }

    private static byte[] withThreshold(GraphDef.Builder graph, float threshold) {
        for (NodeDef.Builder node : graph.getNodeBuilderList()) {
            // Only the node named Const_2 changes: the first float of its value tensor is
            // replaced.
            if (node.getName().equals("Const_2")) {
                node.putAttr("value", node.getAttrOrThrow("value").toBuilder()
                        .setTensor(node.getAttrOrThrow("value").getTensor().toBuilder().setFloatVal(0, threshold)).build());
            }
        }
        return graph.build().toByteArray();
    }

    /** One 2 s window of quiet EEG through the app's scoring engine, as a new connection starts it. */
    private float scoreQuietEeg() {
        ScoringEngine engine = singleton("scoringEngineProvider");
        engine.onConnected(new Device("0D:00:18:5A:01:7E", "BrainLink_Lite", 1, 512, InputFileFormat.DeviceType.BRAINLINK_LITE));
        // Subscribed after onConnected, so get(0) is the first result of this new connection.
        TestObserver<MultiChannelResult> results = engine.scoringResults().test();
        for (int i = 0; i < 512; i++) {
            // 512 samples of a sine with amplitude 40, the phase advancing 0.25 radians per
            // sample.
            engine.score(new DataPoint(Instant.now(), new double[]{40 * Math.sin(i / 4.0)}));
        }
        return results.values().get(0).getChannelResult(0).getPrediction().getProbability();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Either Wi-Fi active network info or none, nothing else.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Each registered callback is told directly, about a network with id 1.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (online) callback.onAvailable(ShadowNetwork.newInstance(1));
            else callback.onLost(ShadowNetwork.newInstance(1));
        }
        // Idles so the app reacts before the next check.
        idle();
    }

    /** The app's single instance behind the component's provider field of that name. */
    @SuppressWarnings("unchecked")
    private static <T> T singleton(String providerField) {
        try {
            // Reads the private field from the component's concrete class, so renaming that field
            // breaks this lookup.
            Field f = CoreApp.component().getClass().getDeclaredField(providerField);
            f.setAccessible(true);
            return ((Provider<T>) f.get(CoreApp.component())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
