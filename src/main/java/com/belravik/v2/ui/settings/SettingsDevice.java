/*
 * A settings row that shows the paired device, or a prompt to pick one, with both the row click
 * and an underlined link going to the pairing screen. A disconnect button appears only while a
 * device is connected. Everything is read in onBindViewHolder, so the row shows the state as it
 * was when last bound and does not change until it is bound again.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceManager;
import com.belravik.v2.utils.AppUtils;

import javax.inject.Inject;

public class SettingsDevice extends Preference {

    @Inject
    DeviceManager deviceManager;
    @Inject
    DeviceConnectionManager deviceConnectionManager;

    public SettingsDevice(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_device);
        // Injection comes first because the bind code reads deviceManager and
        // deviceConnectionManager.
        CoreApp.component().inject(this);

        setOnPreferenceClickListener(preference -> {
            gotoPairDevice();
            return true;
        });
    }

    private void gotoPairDevice() {
        AppUtils.getNavigation(getContext()).navigate(R.id.action_settings_to_pairDevice);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        Button disconnectButton = (Button) holder.findViewById(R.id.disconnectButton);

        // Link to set up a device
        TextView changeDeviceLink = (TextView) holder.findViewById(R.id.changeDeviceLink);

        // Underline the link
        changeDeviceLink.setPaintFlags(changeDeviceLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Make it clickable
        changeDeviceLink.setOnClickListener(t -> gotoPairDevice());

        final Device pairedDevice = deviceManager.getPairedDevice();
        // NO_DEVICE is compared by reference, so any other Device object is treated as paired and
        // shows its name and id.
        if (pairedDevice != Device.NO_DEVICE) {
            title.setText(pairedDevice.getName());
            subtitle.setText(pairedDevice.getId());
            changeDeviceLink.setText(R.string.settings_device_change);
        } else {
            title.setText(R.string.settings_no_headset);
            subtitle.setText(R.string.settings_select_headset);
            changeDeviceLink.setText(R.string.settings_device_select);
        }

        // Connection state is read only at bind time.
        disconnectButton.setVisibility(deviceConnectionManager.isConnected() ? View.VISIBLE : View.GONE);
        disconnectButton.setOnClickListener(v -> {
            // Disconnects first, then pops the navigation back stack.
            deviceConnectionManager.disconnect();
            AppUtils.getNavigation(getContext()).popBackStack();
        });
    }
}
