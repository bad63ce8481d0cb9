/*
 * Shows the inherited info text only while the device ringer is silent or vibrate-only, and hides
 * the row otherwise. The parent bind fills in the text first. The ringer mode is then read on each
 * bind to decide visibility, so a mode change is picked up only at the next bind.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsInfoTextAwarenessTest extends SettingsInfoText {
    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsInfoTextAwarenessTest.class);

    public SettingsInfoTextAwarenessTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            setVisible(true);
        } else {
            // RINGER_MODE_NORMAL, or any other value returned, hides the row.
            setVisible(false);
        }

    }
}
