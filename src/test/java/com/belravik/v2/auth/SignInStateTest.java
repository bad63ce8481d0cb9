/*
 * Each test first signs in or starts the app. It then changes what the app finds at startup or on
 * a network change: the cleared profile cache, connectivity toggled through setOnline, a process
 * restart, or an API URL that nothing answers. Last, it checks the screen, cache or message that
 * follows.
 */
package com.belravik.v2.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.AccountAppTest;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sign-in state the app works out at its start and on every change of the network. */
public class SignInStateTest extends AccountAppTest {

    @Test
    public void atStartOnlineTheStoredCredentialsSignInAndTheProfileIsFetchedAgain() {
        signIn();
        // commit() writes synchronously, so the cache is empty before the restart. The profile can
        // then only come back through a fresh fetch using the stored credentials.
        RuntimeEnvironment.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE).edit().clear().commit();
        restartApp();
        waitFor(() -> destination() == R.id.pairDevice);
        assertNotNull(cachedProfile());
    }

    @Test
    public void offlineTheCachedProfileKeepsTheUserSignedInAndOnlineTheServerDecidesAgain() {
        signIn();
        setOnline(false);
        // With the network gone, the cached profile alone keeps the user past the login screen.
        assertEquals(R.id.pairDevice, destination());

        // The subscription is changed while offline, so only the check made when the network
        // returns can see it.
        server.setSubscription(Account.SubscriptionEnum.NONE);
        setOnline(true);
        waitFor(() -> destination() == R.id.login);
        assertTrue(shows(R.string.auth_error_no_subscription));
    }

    @Test
    public void atStartOfflineWithoutACachedProfileTheLoginScreenShowsTheOfflineError() {
        startApp();
        // Going offline before the restart means the new CoreApp starts with no network and, never
        // having signed in, no cached profile.
        setOnline(false);
        restartApp();
        waitFor(() -> destination() == R.id.login);
        assertTrue(shows(R.string.auth_error_offline_mode_no_profile));
    }

    @Test
    public void aNetworkThatDoesNotReachTheServerLeavesTheAppOffline() throws Exception {
        signIn();
        openSettings();
        int closedPort;
        // Binding port 0 yields a free port. Closing the socket right away leaves that port
        // refusing connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = System.getProperty("belravik.api.url");
        // The property is restored in finally because the server URL is set only once per class.
        // Later tests would otherwise talk to the dead port.
        System.setProperty("belravik.api.url", "http://127.0.0.1:" + closedPort + "/");
        try {
            setOnline(false);
            setOnline(true);
        } finally {
            System.setProperty("belravik.api.url", url);
        }
        // The server could not be reached, so the app stays offline even though the network came
        // back.
        assertEquals(View.VISIBLE, view(R.id.offlineIndicator).getVisibility());
    }
}
