/*
 * Checks the settings header against the signed-in profile, then the sync of preferences both
 * ways: a value put on the server stub before sign-in lands in the shared preferences, and a
 * switch toggled in settings reaches the stub.
 */
package com.belravik.v2.ui.settings;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.belravik.R;
import com.belravik.api.client.android.model.Preference;
import com.belravik.stubs.ApiServerStub;
import com.belravik.v2.AccountAppTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SettingsSyncTest extends AccountAppTest {

    @Test
    public void theHeaderShowsTheProfilesNameAndEmail() {
        signIn();
        openSettings();
        // The header shows the name and email of the stub's profile for the signed-in account.
        assertEquals("Test User", this.<TextView>view(R.id.profileName).getText().toString());
        assertEquals("test.user@example.com", this.<TextView>view(R.id.profileEmail).getText().toString());
    }

    @Test
    public void theServersSettingsArePulledAtSignInAndALocalChangeIsPushed() throws Exception {
        // Stored before sign-in, so only the pull at sign-in can bring it to the phone.
        storeOnServer("key_sound", "true");
        signIn();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        waitFor(() -> preferences.getBoolean("key_sound", false));

        openSettings();
        ((PreferenceFragmentCompat) screen()).findPreference("key_vibrate").performClick();
        waitFor(() -> "true".equals(serverValue("key_vibrate")));
    }

    private static String serverValue(String name) {
        // Gives the first stored value for the name, or null; "true".equals(null) is false, so the
        // wait keeps polling.
        return server.preferences().stream().filter(p -> p.getName().equals(name)).map(Preference::getValue)
                .findFirst().orElse(null);
    }

    /** A value stored on the server beforehand, e.g. from another phone. */
    private static void storeOnServer(String name, String value) throws Exception {
        // Writes straight to the stub's preferences endpoint with its access token, as another
        // signed-in device would, and requires a 200 reply.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "/api/preferences").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "Bearer " + ApiServerStub.ACCESS_TOKEN);
        try (OutputStream out = put.getOutputStream()) {
            out.write(("{\"category\":\"core.app\",\"name\":\"" + name + "\",\"value\":\"" + value + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, put.getResponseCode());
    }
}
