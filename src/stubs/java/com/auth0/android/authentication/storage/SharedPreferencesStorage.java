// Stand-in for the Auth0 SDK's SharedPreferencesStorage: values kept in the app's private
// SharedPreferences file "com.auth0.authentication.storage".
package com.auth0.android.authentication.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Maps the Storage calls onto one private SharedPreferences file, one string entry per name.
 */
public class SharedPreferencesStorage implements Storage {

    private static final String SHARED_PREFERENCES_NAME = "com.auth0.authentication.storage";

    private final SharedPreferences sp;

    public SharedPreferencesStorage(Context context) {
        this.sp = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void store(String name, String value) {
        // apply() writes to disk asynchronously but updates the in-memory values at once, so an
        // immediate retrieveString sees the new value.
        sp.edit().putString(name, value).apply();
    }

    @Override
    public String retrieveString(String name) {
        // Returns null for an absent name.
        return sp.getString(name, null);
    }

    @Override
    public void remove(String name) {
        sp.edit().remove(name).apply();
    }
}
