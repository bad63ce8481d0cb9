/*
 * Opens settings after sign-in and drives the preference list through its rendered views. A row is
 * found by searching the window for a shown TextView with a string, then walking up to the
 * RecyclerView's direct child. The tall window qualifier keeps all rows laid out, so no scrolling
 * is needed. The tests check the link intents, the version text, and that switch and list values
 * survive leaving the screen and reach the server.
 */
package com.belravik.v2.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.AppTest;
import com.belravik.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened by the app bar's settings button. The window holds the list whole. */
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class SettingsTest extends AppTest {

    @Test
    public void linksOpenTheBrowserAndAppInfoShowsTheVersion() throws Exception {
        openSettings();
        while (shadowOf(activity).getNextStartedActivity() != null) ;

        // Activities started while opening settings were drained just before, so the next started
        // one comes from this click.
        text(R.string.settings_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://www.app-vendor.example/hubfs/Privacy%20Policy"));

        text(R.string.settings_info).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, info.getAction());
        assertEquals("https://pages.app-vendor.example/en/app-help", info.getDataString());

        PackageInfo app = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        // The version text is the package's version name followed by its long version code in
        // parentheses.
        assertEquals(app.versionName + " (" + app.getLongVersionCode() + ")",
                ((TextView) view(R.id.appVersion)).getText().toString());
        assertTrue(view(R.id.appVersion).isShown());
    }

    @Test
    public void switchesAndTheLightDurationKeepTheirValuesAndKeepScreenOnHoldsTheScreen() {
        openSettings();
        // Keep-screen-on starts set, so the window flag is on; the row click turns it off.
        assertTrue(keepsScreenOn());
        row(R.string.settings_screen).performClick();
        waitFor(() -> !keepsScreenOn());

        row(R.string.settings_flashlight).performClick();
        row(R.string.settings_light_duration).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the duration list is the entry shown as "30 seconds" and pushed as "30".
        dialog.getListView().performItemClick(null, 2, 2);
        idle();

        click(R.id.backButton);
        waitFor(() -> destination() == R.id.pairDevice);
        // The flag stays off after settings are left.
        assertFalse(keepsScreenOn());
        click(R.id.settingsButton);
        // The screen row must be rendered, not just the destination reached, before switchOf reads
        // it.
        waitFor(() -> destination() == R.id.settings && text(R.string.settings_screen) != null);
        assertFalse(switchOf(R.string.settings_screen).isChecked());
        assertFalse(switchOf(R.string.settings_flashlight).isChecked());
        assertEquals("30 seconds", summaryOf(R.string.settings_light_duration));
        waitFor(() -> server.preferences().stream()
                .anyMatch(p -> p.getName().equals("key_light_duration") && p.getValue().equals("30")));

        row(R.string.settings_screen).performClick();
        waitFor(this::keepsScreenOn);
    }

    private void openSettings() {
        signIn();
        click(R.id.settingsButton);
        // Waiting for the privacy row means the list has rendered, not only that navigation
        // happened.
        waitFor(() -> destination() == R.id.settings && text(R.string.settings_privacy) != null);
    }

    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** The shown text view with the string, or null. */
    private TextView text(int stringId) {
        // Searches the whole decor view, so text outside the list can match too; the first match
        // in child order wins.
        return find(activity.getWindow().getDecorView(), activity.getString(stringId));
    }

    private static TextView find(View v, String text) {
        // Depth-first: only a shown TextView whose text equals the string matches, compared as the
        // CharSequence the view holds.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The settings list's row that shows the string. */
    private View row(int stringId) {
        // The string must be shown inside the list; otherwise v is null, or the walk climbs past
        // the view tree and a cast fails.
        View v = text(stringId);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private Checkable switchOf(int stringId) {
        // The switch is looked up inside the row by the platform's switch_widget id.
        return (Checkable) row(stringId).findViewById(android.R.id.switch_widget);
    }

    private String summaryOf(int stringId) {
        return ((TextView) row(stringId).findViewById(android.R.id.summary)).getText().toString();
    }
}
