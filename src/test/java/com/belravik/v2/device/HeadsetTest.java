/*
 * Drives pairing, connecting, reconnecting, the service notification, the signal-quality screens
 * and the settings headset row through the running activity, with the headset stub. The tests
 * assert on which destination shows and which deviceStatusView child is displayed.
 * startRequestedService() builds the real AppService from the intent the app starts and keeps it
 * in service, which the notification and onDestroy tests then use. Helpers read the app's
 * notification through the NotificationManager shadow and fire its actions as PendingIntents. They
 * idle the looper after each step so the app's reaction is applied before the next check.
 */
package com.belravik.v2.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belravik.AppTest;
import com.belravik.R;
import com.belravik.stubs.BrainlinkHeadsetStub;
import com.belravik.v2.app.AppNotification;
import com.belravik.v2.app.AppService;
import com.belravik.v2.ui.AppActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The headset jobs through the app: pairing, connecting and reconnecting, the foreground
 * notification, signal quality and the settings row, with the headset stand-in. Each connect
 * takes over 10 s (BrainlinkConnection waits before it opens the socket).
 */
public class HeadsetTest extends AppTest {

    /** Children of ConnectDeviceFragment's deviceStatusView. */
    private static final int STEP_DISCONNECTED = 0;
    private static final int STEP_TURN_ON_DEVICE = 1;
    private static final int STEP_CONNECTING = 2;
    /**
     * These are indexes compared with getDisplayedChild(), so they must follow the child order of
     * deviceStatusView.
     */
    private static final int STEP_CONNECTION_ESTABLISHED = 4;

    /**
     * Set only once the app starts AppService. It stays null until then, so tests that touch it
     * connect first.
     */
    private AppService service;

    @Override
    protected void startRequestedService() {
        // The next queued start intent is consumed even when it is not AppService; in that case no
        // service is created.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent != null && AppService.class.getName().equals(intent.getComponent().getClassName())) {
            // Runs the service through onCreate and onStartCommand, with flags 0 and start id 1.
            service = Robolectric.buildService(AppService.class, intent).create().startCommand(0, 1).get();
        }
    }

    @Test
    public void pairingChecksThePhoneThenFindsAndPairsTheHeadset() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth off and location off, so every phone check has to be passed in turn.
        shadowOf(adapter).setEnabled(false);
        location(false);
        signIn();
        ViewAnimator pairViews = view(R.id.pairDeviceViews);
        // Child 0 is the permission prompt, shown while permissions are missing.
        assertEquals(0, pairViews.getDisplayedChild());
        assertEquals(activity.getString(R.string.permission_rationale_location),
                this.<TextView>view(R.id.permission_text).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // With permissions granted, the resume reaches the Bluetooth check and asks the system to
        // enable it.
        resume();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(adapter).setEnabled(true);
        resume();
        // With Bluetooth on, location services are the next missing piece, asked for by dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_enable_location_services_message),
                shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        location(true);
        resume();
        // With every check passed, child 1 holds the device list.
        assertEquals(1, pairViews.getDisplayedChild());
        pickHeadset();
        ViewAnimator steps = view(R.id.deviceStatusView);
        waitFor(() -> steps.getDisplayedChild() == STEP_CONNECTING);
    }

    @Test
    public void aScanStartedAgainWhileOneRunsEndsTheFirst() {
        readyPhone();
        signIn();
        // The first scan registers one ACTION_FOUND receiver.
        waitFor(() -> discoveryReceivers() == 1);
        // Resuming starts the scan again. After 2 s of idling only one receiver may remain, so the
        // first scan's receiver was removed.
        resume();
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end) idle();
        assertEquals(1, discoveryReceivers());
    }

    @Test
    public void aRefreshWithBluetoothSwitchedOffEndsWithoutACrash() throws Exception {
        readyPhone();
        signIn();
        SwipeRefreshLayout refresh = view(R.id.deviceListRefresh);
        // Allows up to 30 s for the first scan to list the headset and for its spinner to settle.
        waitFor(() -> this.<RecyclerView>view(R.id.deviceList).getChildCount() > 0 && !refresh.isRefreshing(), 30_000);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // what a pull on the list calls once the spinner settles (Robolectric runs no view animations)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
        // With Bluetooth off, the refresh leaves the app on the pair screen, and the spinner below
        // must still stop.
        assertEquals(R.id.pairDevice, destination());
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void stopsReconnectingWhenAskedThenConnectsAndReconnectsAfterADrop() {
        readyPhone();
        signIn();
        pickHeadset();
        ViewAnimator steps = view(R.id.deviceStatusView);
        waitFor(() -> steps.getDisplayedChild() == STEP_CONNECTING);
        // Stops auto-reconnect while the first connect attempt is under way.
        click(R.id.button_stop_auto_reconnect);
        // a reconnect would come after the 5 s backoff
        long end = System.currentTimeMillis() + 6_000;
        // Polled for 6 s, so a reconnect after the 5 s backoff would be caught.
        while (System.currentTimeMillis() < end) {
            idle();
            assertNotEquals(STEP_CONNECTING, steps.getDisplayedChild());
        }
        // the first step, or the failed-attempt one when the screen counted the attempt
        int shown = steps.getDisplayedChild();
        assertTrue(shown == STEP_DISCONNECTED || shown == STEP_TURN_ON_DEVICE);

        // Each of the two steps has its own connect button.
        click(shown == STEP_DISCONNECTED ? R.id.button_device_connect : R.id.button_device_connect_failed_attempt);
        waitFor(() -> steps.getDisplayedChild() == STEP_CONNECTING);
        waitFor(() -> steps.getDisplayedChild() == STEP_CONNECTION_ESTABLISHED);
        click(R.id.button_device_connection_established);
        waitFor(() -> destination() == R.id.detection);

        // Dropping the link from the headset side must start the app's reconnect.
        BrainlinkHeadsetStub.switchOff();
        waitFor(() -> destination() == R.id.connectDevice);
        // Looked up again, because returning to connectDevice gives a fresh view and steps would
        // be stale.
        ViewAnimator again = view(R.id.deviceStatusView);
        waitFor(() -> again.getDisplayedChild() == STEP_CONNECTING);
        // Switching the headset back on lets the pending reconnect succeed.
        BrainlinkHeadsetStub.switchOn();
        waitFor(() -> destination() == R.id.detection);
    }

    @Test
    public void theNotificationFollowsTheConnectionAndItsActionsWork() {
        readyPhone();
        signIn();
        // Before pairing, the notification says there is no device and offers to pair one.
        assertEquals(activity.getString(R.string.title_no_device), title());
        send(action(R.string.action_pair_device));
        // The pair action opens AppActivity.
        Intent pair = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), pair.getComponent().getClassName());

        pickHeadset();
        waitFor(() -> activity.getString(R.string.title_device_connecting).equals(title()));
        waitFor(() -> activity.getString(R.string.title_device_connected).equals(title()));
        send(action(R.string.action_disconnect_device));
        waitFor(() -> activity.getString(R.string.title_device_disconnected).equals(title()));
        send(action(R.string.action_connect_device));
        waitFor(() -> activity.getString(R.string.title_device_connecting).equals(title()));

        // The delete intent, sent when the notification is dismissed, must stop the service and
        // finish the activity.
        send(notification().deleteIntent);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void poorContactAndASlowStreamOpenTheirScreens() {
        connectHeadset();
        BrainlinkHeadsetStub.setSignal("poor");
        waitFor(() -> destination() == R.id.AdjustHeadset);
        // good contact again, but a fifth of the samples
        BrainlinkHeadsetStub.setSignal("slow");
        // Good contact first takes the app back to detection; the later packet-loss finding then
        // moves it to badQuality.
        waitFor(() -> destination() == R.id.detection);
        waitFor(() -> destination() == R.id.badQuality);
    }

    @Test
    public void aHeadsetThatStopsSendingOpensTheBadQualityScreen() {
        connectHeadset();
        BrainlinkHeadsetStub.setSignal("silent");
        // A stream with no data at all also ends on badQuality.
        waitFor(() -> destination() == R.id.badQuality);
    }

    @Test
    public void aDestroyedServiceNoLongerShowsTheNotification() {
        connectHeadset();
        service.onDestroy(); // it disconnects the headset
        // The disconnect brings the UI back to the connect screen.
        waitFor(() -> destination() == R.id.connectDevice);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // After destruction, the notification must no longer be posted.
        assertNull(shadowOf(manager).getNotification(AppNotification.NOTIFICATION_ID));
    }

    @Test
    public void theSettingsRowDisconnectsAndChangesTheHeadset() {
        connectHeadset();
        click(R.id.settingsButton);
        waitFor(() -> destination() == R.id.settings && view(R.id.disconnectButton) != null);
        // The row shows the connected headset's name and address.
        assertEquals(BrainlinkHeadsetStub.NAME, this.<TextView>view(R.id.title).getText().toString());
        assertEquals(BrainlinkHeadsetStub.ADDRESS, this.<TextView>view(R.id.subtitle).getText().toString());
        click(R.id.disconnectButton);
        waitFor(() -> destination() == R.id.connectDevice);

        click(R.id.settingsButton);
        waitFor(() -> destination() == R.id.settings && view(R.id.disconnectButton) != null);
        // Once disconnected, the disconnect button is hidden and only the change link is used.
        assertEquals(View.GONE, view(R.id.disconnectButton).getVisibility());
        click(R.id.changeDeviceLink);
        waitFor(() -> destination() == R.id.pairDevice);
        pickHeadset();
        ViewAnimator steps = view(R.id.deviceStatusView);
        // Picking the headset again from settings stops on the connect screen's first step instead
        // of connecting.
        waitFor(() -> steps.getDisplayedChild() == STEP_DISCONNECTED);
    }

    /** As when the user comes back from a system screen. */
    private void resume() {
        // Pausing and resuming runs the screen's resume checks again.
        controller.pause().resume();
        idle();
    }

    /** Picks the headset from the pair screen's list; the app moves on to the connect screen. */
    private void pickHeadset() {
        RecyclerView list = view(R.id.deviceList);
        // Waits for scan results; the first row must be the headset.
        waitFor(() -> list.getChildCount() > 0);
        TextView name = list.getChildAt(0).findViewById(R.id.title);
        assertEquals(BrainlinkHeadsetStub.NAME, name.getText().toString());
        list.getChildAt(0).performClick();
        waitFor(() -> destination() == R.id.connectDevice);
    }


    private long discoveryReceivers() {
        // Counts registered receivers whose filter includes ACTION_FOUND.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction(BluetoothDevice.ACTION_FOUND)).count();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(AppNotification.NOTIFICATION_ID);
        assertNotNull(notification);
        return notification;
    }

    private String title() {
        // Idles first, so a pending notification update is posted before it is read.
        idle();
        return String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private PendingIntent action(int titleId) {
        for (Notification.Action action : notification().actions) {
            // Actions are matched by their visible title against the app's string.
            if (activity.getString(titleId).equals(action.title.toString())) return action.actionIntent;
        }
        throw new AssertionError("no action " + activity.getString(titleId));
    }

    private void send(PendingIntent intent) {
        try {
            // Fires the intent as the system would; cancellation fails the test.
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Idles so the app handles the intent before the caller checks.
        idle();
    }
}
