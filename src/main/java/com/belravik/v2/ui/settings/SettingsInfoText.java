/*
 * Shows the preference's summary text in a custom info layout and stores no value of its own. When
 * the summary is missing or contains only whitespace, the text view is left untouched and an error
 * is logged, so the summary attribute is required.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsInfoText extends Preference {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsInfoText.class);

    public SettingsInfoText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_info);
        // Marked not persistent, so the row never reads or writes shared preferences even when it
        // has a key.
        setPersistent(false);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final TextView infoTextView = (TextView) holder.findViewById(R.id.infoText);
        // A blank summary becomes null, e.g. "  " yields null, and the check below then skips the
        // text view.
        String infoText = StringUtils.isBlank(getSummary()) ? null : getSummary().toString();
        if (StringUtils.isNotBlank(infoText)) {
            infoTextView.setText(infoText);
        } else {
            LOGGER.error("You must set the 'summary' attribute");
        }
    }

}
