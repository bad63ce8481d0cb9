/*
 * Shows fixed version and build values in the app info row's custom layout each time it is bound.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;

import java.util.Locale;

public class SettingsAppInfo extends Preference {

    public SettingsAppInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_app_info);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView appVersionLabel = (TextView) holder.findViewById(R.id.appVersion);
        // Locale.US is used so the number prints with ASCII digits whatever the device locale is.
        appVersionLabel.setText(String.format(Locale.US, "%s (%d)", "2.0.439", 1755868148));

        TextView appDateLabel = (TextView) holder.findViewById(R.id.appDateLabel);
        appDateLabel.setText(String.format(Locale.US, "%s", "2025.08.22"));
    }
}
