/*
 * Drives the running app through capture, settings and comment flows, then checks what reaches the
 * test server: capture files uploaded only on an allowed network, the upload status counts, the
 * debug log upload and an offline comment. network() swaps Robolectric's active network and
 * replays onLost and onAvailable to the registered callbacks. waitFor() calls tellNewCallbacks()
 * on every poll, so callbacks registered later still hear of the current network. The told set is
 * the state these two share. earlier is read in setUp after the switch to Wi-Fi, and uploaded()
 * uses it to ignore what earlier tests sent to the shared server.
 */
package com.belravik.v2.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belravik.R;
import com.belravik.common.data.input.InputFileFormat;
import com.belravik.stubs.BrainlinkHeadsetStub;
import com.belravik.v2.AccountAppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Capture files, their uploads and the debug log upload, through the app as CoreApp starts it. */
public class UploadsTest extends AccountAppTest {

    /**
     * Callbacks already given the current network. network() calls onLost on exactly these, then
     * clears the set. tellNewCallbacks() adds to it so that no callback hears onAvailable twice
     * for one network.
     */
    private final Set<ConnectivityManager.NetworkCallback> told = new HashSet<>();
    /** Uploads the server stand-in (one per class) received before this test. */
    private Set<String> earlier;

    /** Each test starts on Wi-Fi and counts only the uploads made after it began. */
    @Before
    public void setUp() throws Exception {
        // Wi-Fi comes first, so the Wi-Fi-only upload setting is met unless a test switches away.
        network(ConnectivityManager.TYPE_WIFI);
        // uploaded() compares against these names to drop uploads made by earlier tests in this
        // class.
        earlier = server.uploads().keySet();
    }

    @Test
    public void capturedPacketsAreUploadedOnWifiAndWaitWithoutIt() throws Exception {
        // The account's directory where capture files wait for their upload. It is expected empty
        // after the Wi-Fi upload and to hold one file while on mobile data.
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "account-1/data");
        connectHeadset();
        stream(2000);
        // The test waits for an upload only after the headset goes off, so the capture is ended by
        // the disconnect.
        BrainlinkHeadsetStub.switchOff();
        waitFor(() -> uploaded("data/").size() == 1);
        BrainlinkHeadsetStub.switchOn(); // for the app's reconnect, below
        Map.Entry<String, byte[]> upload = uploaded("data/").get(0);
        // The expected name is data/, then a UTC ISO-8601 timestamp to the second, an underscore
        // and the headset name.
        assertTrue(upload.getKey(), upload.getKey().matches("data/\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ_BrainLink_Lite"));
        // The upload body is the protobuf packet collection itself, parsed with no framing around
        // it.
        InputFileFormat.InputDataPacketCollection capture = InputFileFormat.InputDataPacketCollection.parseFrom(upload.getValue());
        assertEquals("account-1", capture.getAccount());
        assertEquals(BrainlinkHeadsetStub.ADDRESS, capture.getMetadataMap().get("device_id"));
        Set<InputFileFormat.DataType> types = new HashSet<>();
        capture.getPacketsList().forEach(packet -> types.add(packet.getDataType()));
        // containsAll rather than equals, because other packet types may appear as well.
        assertTrue(types.toString(), types.containsAll(Arrays.asList(InputFileFormat.DataType.EEG, InputFileFormat.DataType.QUALITY)));
        // The local file goes only after the upload completes, so this waits instead of asserting
        // at once.
        waitFor(() -> data.list().length == 0);

        // Wi-Fi only (the default) and mobile data: the next capture file waits for Wi-Fi
        network(ConnectivityManager.TYPE_MOBILE);
        // Up to 60 s is allowed, since the app must reconnect before detection shows again.
        waitFor(() -> destination() == R.id.detection, 60_000);
        stream(500);
        BrainlinkHeadsetStub.switchOff();
        // A run attempt count above zero shows the worker ran and was put back, not merely queued,
        // so the asserts below follow a decision rather than a race.
        waitFor(() -> uploadWork().stream().anyMatch(info -> info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0));
        // Still only the first upload; the second capture stays on disk while the network is
        // mobile data.
        assertEquals(1, uploaded("data/").size());
        assertEquals(1, data.list().length);
    }

    @Test
    public void theUploadStatusCountsPendingAndSucceededUploadsAndClearsThem() {
        connectHeadset();
        // With no network at all, the upload work is queued but cannot run, so it counts as
        // pending.
        network(-1);
        stream(500);
        BrainlinkHeadsetStub.switchOff();
        // Exactly one work item, for the one capture file.
        waitFor(() -> uploadWork().size() == 1);
        openSettings();
        lastSettingsRowView(R.id.pending);
        // The order is pending, succeeded, failed, as counts() builds it.
        waitFor(() -> counts().equals("1 0 0"));
        network(ConnectivityManager.TYPE_WIFI);
        // Each poll clicks refresh so the panel reads the counts again before they are compared.
        waitFor(() -> {
            click(R.id.refresh_status);
            return counts().equals("0 1 0");
        });
        assertEquals(1, uploaded("data/").size());
        // After clearing, a refresh must show all three counts at zero.
        click(R.id.clear_status);
        waitFor(() -> {
            click(R.id.refresh_status);
            return counts().equals("0 0 0");
        });
    }

    @Test
    public void uploadsTheDebugLogFromSettings() {
        signIn();
        openSettings();
        lastSettingsRowView(R.id.uploadLogsButton).performClick();
        waitFor(() -> shows(R.string.upload_logs_success));
        Map.Entry<String, byte[]> upload = uploaded("log/").get(0);
        // After log/core-app-, a four-digit year and five more two-digit groups, all joined by
        // hyphens, then .log.
        assertTrue(upload.getKey(), upload.getKey().matches("log/core-app-\\d{4}(-\\d\\d){5}\\.log"));
        // The body is the log text as UTF-8 and must contain this phrase.
        assertTrue(new String(upload.getValue(), StandardCharsets.UTF_8).contains("Found log file"));
        // The local log file is deleted after the upload succeeds.
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/core-app.log").exists());
    }

    @Test
    public void aSlowLogUploadLeavesTheMainThreadFree() {
        signIn();
        openSettings();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        synchronized (server) { // the server answers nothing meanwhile
            lastSettingsRowView(R.id.uploadLogsButton).performClick();
            // Timing starts only once the logs worker is RUNNING, so the main thread is measured
            // while the upload is blocked.
            waitFor(() -> {
                try {
                    return work.getWorkInfosByTag("com.belravik.brainlink.worker.logs").get().stream()
                            .anyMatch(info -> info.getState() == WorkInfo.State.RUNNING);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // For 1 s, each idle() of the main looper must return within 2 s. A worker that
            // blocked the main thread on the held server would fail this.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
                long start = System.currentTimeMillis();
                idle(); // the worker starts on the main thread
                assertTrue(System.currentTimeMillis() - start < 2000);
            }
        }
        // Once the monitor is released, the server answers and the success message appears.
        waitFor(() -> shows(R.string.upload_logs_success));
    }

    @Test
    public void aCommentWrittenOfflineReachesTheServerOnceOnline() {
        pairHeadset();
        // Offline before writing, so the comment cannot be sent straight away.
        network(-1);
        EditText comment = view(R.id.comment_edit_text);
        comment.setText("Felt dizzy");
        // The keyboard's send action is what submits the comment.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> shows(R.string.hint_annotation_send_offline));
        assertTrue(server.annotations().isEmpty());
        // Mobile data is enough here, whereas the capture upload above waited for Wi-Fi.
        network(ConnectivityManager.TYPE_MOBILE);
        waitFor(() -> !server.annotations().isEmpty());
        assertEquals("Felt dizzy", server.annotations().get(0).getMessage());
    }

    /** The upload status panel's pending, succeeded and failed counts. */
    private String counts() {
        // The counts are joined with single spaces, e.g. "1 0 0" for one pending upload.
        return this.<TextView>view(R.id.pending).getText() + " " + this.<TextView>view(R.id.success).getText()
                + " " + this.<TextView>view(R.id.failed).getText();
    }

    /** Uploads the server stand-in received in this test, their names starting with the prefix. */
    private List<Map.Entry<String, byte[]>> uploaded(String prefix) {
        // Results follow the map's iteration order, so callers index them only where one match is
        // expected.
        return server.uploads().entrySet().stream()
                .filter(upload -> upload.getKey().startsWith(prefix) && !earlier.contains(upload.getKey()))
                .collect(Collectors.toList());
    }

    private static List<WorkInfo> uploadWork() {
        // A blocking get() on the future. Any failure becomes an AssertionError, so callers need
        // not declare checked exceptions.
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag("com.belravik.brainlink.worker.upload").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the headset stream for a while, the app on its main looper. */
    private void stream(long millis) {
        // This is a wall-clock deadline: waitFor keeps idling the main looper until it passes, so
        // the app goes on handling headset data meanwhile.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Pairs the headset stand-in and waits until it streams, detection on screen. */
    @Override
    protected void connectHeadset() {
        // the host keeps the battery state as a sticky broadcast; uploads wait for a battery not low
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The battery broadcast is sent before connecting, so the battery state already exists
        // when the capture's upload is queued.
        super.connectHeadset();
    }

    /**
     * Switches the phone's network as the host does: the given type connected (-1: none). Every
     * registered callback loses the old network and is told the new one.
     */
    private void network(int type) {
        ShadowConnectivityManager connectivity = shadowOf(connectivityManager());
        // Turns off the shadow's own callback handling, so only this method and tellNewCallbacks()
        // notify callbacks.
        connectivity.setNetworkCallbacksEnabled(false);
        // Read before the switch, so onLost can name the network being left.
        Network previous = connectivityManager().getActiveNetwork();
        if (type < 0) {
            // With no active network info, getActiveNetwork() is null and no callback is told of a
            // network.
            connectivity.setActiveNetworkInfo(null);
        } else {
            // The given type, TYPE_WIFI or TYPE_MOBILE, becomes the legacy network type.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            // Any type other than Wi-Fi counts as cellular transport.
            shadowOf(capabilities).addTransportType(type == ConnectivityManager.TYPE_WIFI
                    ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
            // These capabilities make the network read as a validated, unrestricted internet
            // connection to any code that checks them.
            for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
                shadowOf(capabilities).addCapability(capability);
            }
            // Keyed by the new active network, so onCapabilitiesChanged in tellNewCallbacks()
            // finds these capabilities.
            connectivity.setNetworkCapabilities(connectivityManager().getActiveNetwork(), capabilities);
        }
        // Only callbacks told of the previous network hear it lost. Clearing told then lets every
        // registered callback be told of the new one.
        if (previous != null) told.forEach(callback -> callback.onLost(previous));
        told.clear();
        tellNewCallbacks();
    }

    /** As the host does on registration, tells each new network callback the current network. */
    private void tellNewCallbacks() {
        Network network = connectivityManager().getActiveNetwork();
        Set<ConnectivityManager.NetworkCallback> registered = shadowOf(connectivityManager()).getNetworkCallbacks();
        // Forgets callbacks unregistered since, so a callback registered again is told again.
        told.retainAll(registered);
        for (ConnectivityManager.NetworkCallback callback : registered) {
            // add returns false for a callback already told. While offline, callbacks are still
            // recorded as told; the next network() call clears the set and tells them then.
            if (told.add(callback) && network != null) {
                // Told in the platform's order: available, then capabilities, then not blocked.
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, connectivityManager().getNetworkCapabilities(network));
                callback.onBlockedStatusChanged(network, false);
            }
        }
    }

    @Override
    protected void waitFor(BooleanSupplier condition, long millis) {
        // Every poll first tells newly registered callbacks, so code registering while the test
        // waits sees the current network.
        super.waitFor(() -> {
            tellNewCallbacks();
            return condition.getAsBoolean();
        }, millis);
    }

    private static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
