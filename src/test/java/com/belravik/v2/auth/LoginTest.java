/*
 * Runs the login flow against the loopback server stub, whose subscription setting decides whether
 * sign-in is accepted. Each test checks three things: the navigation destination, the account held
 * in the "profile" cache, and, after logout, the credentials Auth0 keeps.
 */
package com.belravik.v2.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.AccountAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountAppTest {

    @Test
    public void anUnpaidAccountStaysOnTheLoginScreenWithTheSubscriptionError() {
        // This is set before startApp so that the very first login request is refused.
        server.setSubscription(Account.SubscriptionEnum.NONE);
        startApp();
        waitFor(() -> destination() == R.id.login);
        // The reply comes back off the main thread, so the test waits for the error view to appear
        // instead of checking it straight away.
        click(R.id.loginButton);
        TextView error = view(R.id.loginError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.auth_error_no_subscription), error.getText().toString());
        assertEquals(R.id.login, destination());
        // A refused account must leave nothing in the profile cache.
        assertNull(cachedProfile());
    }

    @Test
    public void aPaidAccountIsStoredAndTheAppMovesOnToPairing() {
        signIn();
        Account profile = cachedProfile();
        assertNotNull(profile);
        // This is the id of the account the server stub returns.
        assertEquals("account-1", profile.getId());
        assertEquals(Account.SubscriptionEnum.PAID, profile.getSubscription());
    }

    @Test
    public void loggingOutFromSettingsClearsTheAccountAndShowsTheLoginScreen() {
        signIn();
        openSettings();
        // Logout is the last settings row. lastSettingsRowView scrolls until that row is bound,
        // because unbound rows have no view to click.
        lastSettingsRowView(R.id.profileLogoutButton).performClick();
        waitFor(() -> destination() == R.id.login);
        assertNull(cachedProfile());
        Context app = RuntimeEnvironment.getApplication();
        // A fresh SecureCredentialsManager reads the default SharedPreferencesStorage. It returns
        // false only if logout removed the stored credentials.
        assertFalse(new SecureCredentialsManager(app, new AuthenticationAPIClient(new Auth0(app)), new SharedPreferencesStorage(app))
                .hasValidCredentials());
    }
}
