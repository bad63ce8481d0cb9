/*
 * Asks the user to turn Bluetooth on, using a mute flag in private SharedPreferences to block
 * repeat prompts. The flag is cleared whenever an instance is built, so each new instance allows
 * one more request. requestUtility in the base class checks and sets the flag, then calls
 * requestUtilityIfPossible. That method launches the system enable dialog only when an adapter
 * exists, is off, and the context is an Activity.
 */
package com.belravik.v2.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BluetoothUtils extends RequestUtility {

    private static final String PREFS_NAME = "BLUETOOTH";
    private static final String IS_MUTED = "is_muted";
    private SharedPreferences preferences;

    public static final int REQUEST_ENABLE_BT = 3;

    @Inject
    public BluetoothUtils(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Resets the persisted flag, so a mute stored by an earlier process does not carry over to
        // this instance.
        unmute();
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no adapter counts as disabled.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isBluetoothDisabled() {
        return !this.isBluetoothEnabled();
    }

    @Override
    public void mute() {
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // isMuted sees it immediately.
        this.preferences.edit()
                .putBoolean(IS_MUTED, true)
                .apply();
    }

    @Override
    public void unmute() {
        this.preferences.edit()
                .putBoolean(IS_MUTED, false)
                .apply();
    }

    @Override
    boolean isMuted() {
        return this.preferences.getBoolean(IS_MUTED, false);
    }

    @Override
    void requestUtilityIfPossible(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // startActivityForResult needs an Activity; the user's answer comes back to that
            // Activity under request code REQUEST_ENABLE_BT.
            if (context instanceof Activity) {
                this.mute();
                ((Activity)context).startActivityForResult(bluetoothIntent, REQUEST_ENABLE_BT, null);
            }
        }
    }
}
