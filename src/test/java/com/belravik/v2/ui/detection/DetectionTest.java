/*
 * Runs the detection screen with the headset stub streaming a named signal and checks how seizures
 * start and end, by the EEG or by hand, and how the app alerts: torch, beeps, vibration, a
 * notification in the background, and the awareness test. Each test writes its settings to the
 * default shared preferences before connectHeadset and only then drives the signal or the buttons.
 * Two tests check the EEG graph by drawing it onto a bitmap canvas and reading back the recorded
 * path.
 */
package com.belravik.v2.ui.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.preference.PreferenceManager;

import com.belravik.AppTest;
import com.belravik.R;
import com.belravik.stubs.BrainlinkHeadsetStub;
import com.belravik.v2.settings.SettingKeys;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPath;
import org.robolectric.shadows.ShadowToneGenerator;

/** The detection screen with the headset stand-in streaming; each test runs on one connection. */
public class DetectionTest extends AppTest {

    /**
     * The notification is looked up by this id, so it has to equal the id the app posts it under,
     * or the background check never succeeds.
     */
    private static final int SEIZURE_NOTIFICATION_ID = 3941;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void seizureLikeEegStartsASeizureAndQuietEegEndsIt_alertingAsSet() {
        // set before sign-in: the torch (on by default) for 1 s, beeps, no vibration (off by default)
        settings().putBoolean(SettingKeys.SOUND, true).putString(SettingKeys.LIGHT_DURATION, "1").commit();
        // Registers a flash camera first, so the torch has a device to switch.
        CameraManager cameras = torch();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        connectHeadset();

        BrainlinkHeadsetStub.setSignal("seizure");
        waitFor(() -> view(R.id.stopSeizureButton).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, view(R.id.startSeizureButton).getVisibility());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, view(R.id.flashLightIcon).getVisibility());
        // Played tones add up across the test: 4 by now, 6 after the end, 10 after the background
        // seizure, so each start adds 4 and each end 2.
        waitFor(() -> ShadowToneGenerator.getPlayedTones().size() == 4);
        // Vibration is off by default, so the vibrator shadow has recorded 0 ms.
        assertEquals(0, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // No notification is posted while the app is in the foreground.
        assertNull(shadowOf(notifications).getNotification(SEIZURE_NOTIFICATION_ID));

        BrainlinkHeadsetStub.setSignal("quiet");
        TextView duration = view(R.id.seizureDurationText);
        waitFor(duration::isShown);
        // The duration must read as digits and "second" or "seconds", e.g. "1 second" or "12
        // seconds"; the text itself is the failure message.
        assertTrue(duration.getText().toString(), duration.getText().toString().matches("\\d+ seconds?"));
        waitFor(() -> ShadowToneGenerator.getPlayedTones().size() == 6);
        // With LIGHT_DURATION "1" the torch goes out once that second after the end has passed.
        waitFor(() -> !shadowOf(cameras).getTorchMode("0"));

        // with the app in the background
        controller.pause().stop();
        // Marks this process as cached in the activity manager shadow, so a query of running
        // processes reports the app as backgrounded when the next seizure comes.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        BrainlinkHeadsetStub.setSignal("seizure");
        waitFor(() -> shadowOf(notifications).getNotification(SEIZURE_NOTIFICATION_ID) != null);
        // Android 12+ refuses to make a PendingIntent without a mutability flag (Robolectric lets it pass)
        assertTrue(shadowOf(shadowOf(notifications).getNotification(SEIZURE_NOTIFICATION_ID).contentIntent).isImmutable());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        waitFor(() -> ShadowToneGenerator.getPlayedTones().size() == 10);
    }

    @Test
    public void aSeizureStartedWhileTheLastOnesTorchIsStillOnKeepsTheTorchOn() throws Exception {
        // Two seconds of light leave a window in which a new seizure can start before the earlier
        // timeout is due.
        settings().putString(SettingKeys.LIGHT_DURATION, "2").commit();
        CameraManager cameras = torch();
        connectHeadset();
        BrainlinkHeadsetStub.setSignal("seizure");
        waitFor(() -> view(R.id.stopSeizureButton).getVisibility() == View.VISIBLE);
        BrainlinkHeadsetStub.setSignal("quiet");
        waitFor(() -> view(R.id.seizureDurationText).isShown());

        // the end left the torch on for 2 s; a seizure started by hand within them keeps it on
        click(R.id.seizureEndConfirmButton);
        click(R.id.startSeizureButton);
        // Sleeping past the 2 s lets the earlier end's timeout fall due in real time; idle then
        // runs it, and the torch must still be on.
        Thread.sleep(2500);
        idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void aSeizureStartedAndStoppedByHandIsConfirmedByTheButtonOrAfterTenSeconds() {
        connectHeadset();
        // EEG_GRAPH is off by default, so the graph is gone.
        assertEquals(View.GONE, view(R.id.eegGraphView).getVisibility());
        // Child 0 holds the start and stop buttons, child 1 the ended-seizure view with the
        // duration and confirm button.
        ViewAnimator views = view(R.id.detectionViews);

        click(R.id.startSeizureButton);
        assertEquals(View.VISIBLE, view(R.id.stopSeizureButton).getVisibility());
        click(R.id.stopSeizureButton);
        assertTrue(view(R.id.seizureDurationText).isShown());
        click(R.id.seizureEndConfirmButton);
        assertEquals(0, views.getDisplayedChild());
        assertEquals(View.VISIBLE, view(R.id.startSeizureButton).getVisibility());

        click(R.id.startSeizureButton);
        click(R.id.stopSeizureButton);
        assertEquals(1, views.getDisplayedChild());
        // Left unconfirmed, the view goes back by itself; the elapsed time must exceed 9 s, i.e.
        // roughly ten seconds.
        long ended = System.currentTimeMillis();
        waitFor(() -> views.getDisplayedChild() == 0);
        assertTrue(System.currentTimeMillis() - ended > 9_000);
        assertEquals(View.VISIBLE, view(R.id.startSeizureButton).getVisibility());
    }

    @Test
    public void withTheAwarenessTestSetTheStopButtonOpensItAfterTheSeizureEnds() {
        // Vibration is on so that the alarm waiting for the awareness test can be read from the
        // vibrator.
        settings().putBoolean(SettingKeys.AWARENESS_TEST, true).putBoolean(SettingKeys.VIBRATE, true).commit();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        connectHeadset();

        click(R.id.startSeizureButton);
        click(R.id.stopSeizureButton);
        // The first stop ends the seizure but stays on detection with the alarm running.
        assertEquals(R.id.detection, destination());
        // the alarm goes on until the test is taken
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(View.VISIBLE, view(R.id.vibrationIcon).getVisibility());
        // A second press on the same button opens the awareness test and silences the vibrator.
        click(R.id.stopSeizureButton);
        assertEquals(R.id.awareness, destination());
        assertFalse(shadowOf(vibrator).isVibrating());
        ViewAnimator steps = view(R.id.awarenessTestViews);
        assertEquals(0, steps.getDisplayedChild());
        // The test moves from step 0 to step 1 by itself and then returns to detection.
        waitFor(() -> steps.getDisplayedChild() == 1);
        waitFor(() -> destination() == R.id.detection);

        // the next seizure is stopped by the button again, and then offers the test again
        click(R.id.startSeizureButton);
        click(R.id.stopSeizureButton);
        assertEquals(R.id.detection, destination());
        click(R.id.stopSeizureButton);
        assertEquals(R.id.awareness, destination());
    }

    @Test
    public void theAwarenessTestLeftDuringAStepShowsItsFirstStepInFullWhenOpenedAgain() {
        connectHeadset();
        navigation().navigate(R.id.action_detection_to_awareness_test);
        // Idling in a loop for a real second leaves the first visit in the middle of its first
        // step.
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) idle();
        navigation().popBackStack();
        idle();
        // Timed from the second opening: step 1 may show only after at least 1.9 s, so no time
        // left over from the first visit shortens it.
        long opened = System.currentTimeMillis();
        navigation().navigate(R.id.action_detection_to_awareness_test);
        idle();
        ViewAnimator steps = view(R.id.awarenessTestViews);
        assertEquals(0, steps.getDisplayedChild());
        waitFor(() -> steps.getDisplayedChild() == 1);
        // a step shows for 2 s
        assertTrue(System.currentTimeMillis() - opened >= 1_900);
    }

    @Test
    public void withTheGraphSetTheScreenDrawsTheLiveEeg() {
        settings().putBoolean(SettingKeys.EEG_GRAPH, true).commit();
        connectHeadset();

        EegGraphView graph = view(R.id.eegGraphView);
        assertEquals(View.VISIBLE, graph.getVisibility());
        waitFor(() -> drawsALine(graph));
    }

    @Test
    public void aGraphMadeInCodeScrollsTheValuesItIsGiven() {
        EegGraphView graph = new EegGraphView(app);
        // Layout gives the view a 100 by 50 size; Bitmap.createBitmap throws for a zero width or
        // height, so drawsALine needs it.
        graph.layout(0, 0, 100, 50);
        graph.setValue(100);
        waitFor(() -> drawsALine(graph));
    }

    /** True once the drawn line leaves the centre. */
    private static boolean drawsALine(EegGraphView graph) {
        // Each call draws onto a fresh bitmap canvas, so it sees only the path of the latest
        // frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888));
        graph.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Nothing drawn yet gives false, so waitFor tries again.
        if (drawn.getPathPaintHistoryCount() == 0) return false;
        ShadowPath line = Shadow.extract(drawn.getDrawnPath(0));
        // Only the first recorded path is checked; with height 50 the centre is 25, so a point
        // counts only below 23 or above 27.
        return line.getPoints().stream().anyMatch(p -> Math.abs(p.getY() - graph.getHeight() / 2f) > 2);
    }

    /** A camera with a flash, for the torch. */
    private CameraManager torch() {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // FLASH_INFO_AVAILABLE marks camera "0" as one with a flash; the torch assertions read
        // that id.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(flash)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        return cameras;
    }

    private SharedPreferences.Editor settings() {
        // Returns an uncommitted editor; callers commit before connecting the headset.
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

}
