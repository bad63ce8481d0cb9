// Stand-in for the Auth0 SDK's SecureCredentialsManager. It keeps the credentials as JSON in the
// given Storage (no keystore encryption) and does not renew expired tokens.
package com.auth0.android.authentication.storage;

import android.content.Context;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one credential record as JSON under a single storage key; only the access token and expiry
 * are written, so only those come back on reading.
 */
public class SecureCredentialsManager {

    private static final String KEY_CREDENTIALS = "com.auth0.credentials";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_AT = "expires_at";

    private final AuthenticationAPIClient apiClient;
    private final Storage storage;

    public SecureCredentialsManager(Context context, AuthenticationAPIClient apiClient, Storage storage) {
        this.apiClient = apiClient;
        this.storage = storage;
    }

    public void saveCredentials(Credentials credentials) {
        // Both values are required because readCredentials rebuilds a Credentials from exactly
        // these two; a missing one fails here before storage is touched.
        if (credentials == null || credentials.getAccessToken() == null || credentials.getExpiresAt() == null) {
            throw new CredentialsManagerException("Credentials must have an access token and an expiry date.");
        }
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ACCESS_TOKEN, credentials.getAccessToken());
            // Expiry is stored as epoch milliseconds, e.g. a Date at 5000 ms becomes the number
            // 5000, and is read back with getLong.
            json.put(KEY_EXPIRES_AT, credentials.getExpiresAt().getTime());
            storage.store(KEY_CREDENTIALS, json.toString());
        } catch (JSONException e) {
            throw new CredentialsManagerException("Could not store the credentials.", e);
        }
    }

    /**
     * Answers on the calling thread: the stored credentials, or a failure when none are stored or
     * they have expired.
     */
    public void getCredentials(Callback<Credentials, CredentialsManagerException> callback) {
        Credentials credentials;
        try {
            // Malformed stored JSON or a missing key surfaces as JSONException and reaches the
            // caller as a failure, not as a thrown exception.
            credentials = readCredentials();
        } catch (JSONException e) {
            callback.onFailure(new CredentialsManagerException("Could not read the stored credentials.", e));
            return;
        }
        if (credentials == null) {
            callback.onFailure(new CredentialsManagerException("No Credentials were previously set."));
        } else if (isExpired(credentials)) {
            callback.onFailure(new CredentialsManagerException("The stored credentials have expired."));
        } else {
            callback.onSuccess(credentials);
        }
    }

    /**
     * Same checks as getCredentials without a callback: unreadable, missing or expired data all
     * give false.
     */
    public boolean hasValidCredentials() {
        try {
            Credentials credentials = readCredentials();
            return credentials != null && !isExpired(credentials);
        } catch (JSONException e) {
            return false;
        }
    }

    public void clearCredentials() {
        storage.remove(KEY_CREDENTIALS);
    }

    private Credentials readCredentials() throws JSONException {
        // Null means nothing stored; SharedPreferencesStorage returns null for an absent key.
        String stored = storage.retrieveString(KEY_CREDENTIALS);
        if (stored == null) {
            return null;
        }
        JSONObject json = new JSONObject(stored);
        return new Credentials(json.getString(KEY_ACCESS_TOKEN), new Date(json.getLong(KEY_EXPIRES_AT)));
    }

    private static boolean isExpired(Credentials credentials) {
        // An expiry equal to the current millisecond already counts as expired, e.g. expiresAt
        // 5000 at time 5000 gives true.
        return credentials.getExpiresAt().getTime() <= System.currentTimeMillis();
    }
}
