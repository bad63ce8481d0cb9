/*
 * Makes the inherited info text visible only when the ringer is fully silent, and hides it in
 * normal and vibrate modes. The ringer mode is queried from AudioManager on every bind, after the
 * parent has set the text.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsInfoTextVibration extends SettingsInfoText {
    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsInfoTextVibration.class);

    public SettingsInfoTextVibration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        // Only silent matches, so in vibrate mode this row is hidden, while the sound variant
        // shows its row in both modes.
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            setVisible(true);
        } else {
            setVisible(false);
        }

    }
}
