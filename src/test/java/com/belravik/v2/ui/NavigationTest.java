package com.belravik.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.AppTest;
import com.belravik.R;
import com.belravik.stubs.BrainlinkHeadsetStub;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every destination, opened through the app's own navigation, shows its views; the back key asks
 * before the app exits. The window is tall enough to hold the settings list whole.
 */
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class NavigationTest extends AppTest {

    @Test
    public void everyDestinationOpensAndShowsItsViews() {
        // a fifth of the samples from the start: the packet-loss check finds bad Bluetooth
        BrainlinkHeadsetStub.setSignal("slow");
        pairAndConnect();
        shows(R.id.badQuality, R.id.ic_bluetooth_disconnected);
        BrainlinkHeadsetStub.setSignal("quiet");
        shows(R.id.detection, R.id.detectionViews);

        BrainlinkHeadsetStub.setSignal("poor");
        shows(R.id.AdjustHeadset, R.id.ic_headband);
        assertEquals(activity.getString(R.string.adjust_headset_title), title());
        BrainlinkHeadsetStub.setSignal("quiet");
        shows(R.id.detection, R.id.detectionViews);

        // the action DetectionFragment takes when the awareness test follows a seizure; the test
        // shows its two steps and returns to detection by itself
        navigation().navigate(R.id.action_detection_to_awareness_test);
        shows(R.id.awareness, R.id.animal_image);
        shows(R.id.awareness, R.id.color_block);
        shows(R.id.detection, R.id.detectionViews);

        click(R.id.settingsButton);
        shows(R.id.settings, R.id.profileName);
        assertEquals(BrainlinkHeadsetStub.NAME, ((TextView) view(R.id.title)).getText().toString());

        clickRow(R.id.viewReportsLink);
        shows(R.id.reportList, R.id.newReport);
        click(R.id.backButton);

        shows(R.id.settings, R.id.viewAccountsWithAccessLink);
        click(R.id.viewAccountsWithAccessLink);
        shows(R.id.accountsWithAccess, R.id.giveAccessButton);
        navigation().popBackStack();

        shows(R.id.settings, R.id.changeDeviceLink);
        click(R.id.changeDeviceLink);
        shows(R.id.pairDevice, R.id.deviceList);
    }

    @Test
    public void theBackKeyAsksToConfirmAndExitDisconnectsAndCloses() {
        pairAndConnect();
        AppViewModel app = new ViewModelProvider(activity).get(AppViewModel.class);
        assertTrue(app.isConnected());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConfirmExitDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.id.detection, destination());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !app.isConnected());
        assertTrue(activity.isFinishing());
    }

    /** Signs in, picks the headset from the pair screen's list and waits for the detection screen. */
    private void pairAndConnect() {
        readyPhone();
        signIn();
        shows(R.id.pairDevice, R.id.pairDeviceViews);
        assertEquals(activity.getString(R.string.app_bar_title_pair_device), title());
        RecyclerView list = view(R.id.deviceList);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        shows(R.id.connectDevice, R.id.button_stop_auto_reconnect);
        shows(R.id.detection, R.id.detectionViews);
    }

    private void shows(int destination, int viewId) {
        waitFor(() -> destination() == destination && view(viewId) != null && view(viewId).isShown());
    }

    /** Taps the list row that holds the view, as a finger on that row would. */
    private void clickRow(int viewId) {
        View v = view(viewId);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private String title() {
        return ((TextView) view(R.id.appBarTitle)).getText().toString();
    }
}
