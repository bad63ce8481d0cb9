/*
 * Checks and requests the phone's Bluetooth and location services, as an instance scoped
 * @Singleton. Both checks go through an RxBluetooth wrapper built from the injected Context.
 * Enabling location does not change the setting itself: it opens the system location settings only
 * after the user confirms a dialog.
 */
package com.belravik.v2.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.belravik.R;
import com.github.ivbaranov.rxbluetooth.RxBluetooth;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhoneSettingsManager {

    private final RxBluetooth rxBluetooth;
    private final AppPermissionManager appPermissionManager;

    @Inject
    public PhoneSettingsManager(final Context context, final AppPermissionManager appPermissionManager) {
        rxBluetooth = new RxBluetooth(context);
        this.appPermissionManager = appPermissionManager;
    }

    public boolean isBluetoothEnabled() {
        return rxBluetooth.isBluetoothEnabled();
    }

    /**
     * Asks for the BLUETOOTH app permission first, then starts the enable request only if
     * Bluetooth is off. requestCode is passed through to RxBluetooth, for example
     * PhoneSettingsRequest.ENABLE_BLUETOOTH.
     */
    public void enableBluetooth(Activity activity, int requestCode) {
        appPermissionManager.requestPermission(activity, AppPermission.BLUETOOTH);
        if (!isBluetoothEnabled()) {
            rxBluetooth.enableBluetooth(activity, requestCode);
        }
    }

    public boolean isLocationServicesEnabled() {
        return rxBluetooth.isLocationServiceEnabled();
    }

    /**
     * Cancel only dismisses the dialog and OK opens the location settings screen, so callers have
     * to check isLocationServicesEnabled again afterwards.
     */
    public void enableLocationServices(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_enable_location_services_title)
                .setMessage(R.string.dialog_enable_location_services_message)
                .setPositiveButton(R.string.button_ok, (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }).setNegativeButton(R.string.button_cancel, (dialog, which) -> {
                }).show();
    }
}
