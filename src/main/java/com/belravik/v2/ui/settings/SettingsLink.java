/*
 * Shows a tappable title that opens one of two fixed web pages in a browser, chosen by the
 * preference's summary. The summary acts as a link type, PRIVACY or INFO, matched without regard
 * to case. Any other value, or no summary, leaves the row without a click handler and logs an
 * error. The type is captured on each bind but mapped to a URL only when the user taps.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;
import com.belravik.v2.utils.AppUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsLink extends Preference {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsLink.class);

    /**
     * Matched against the summary without regard to case, so "privacy" or "Privacy" in the layout
     * XML also works.
     */
    private static final String PRIVACY = "PRIVACY";
    private static final String INFO = "INFO";

    public SettingsLink(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_link);
        setPersistent(false);
        setSelectable(true);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final TextView linkTextView = (TextView) holder.findViewById(R.id.linkPreference);
        linkTextView.setText(getTitle());
        final String linkType = StringUtils.isBlank(getSummary()) ? null : getSummary().toString();
        // A null linkType fails both equalsIgnoreCase checks, so a missing summary reaches the
        // error branch instead of throwing.
        if (PRIVACY.equalsIgnoreCase(linkType) || INFO.equalsIgnoreCase(linkType)) {
            linkTextView.setOnClickListener(v -> {
                AppUtils.openUrlInBrowser(AppUtils.requireActivity(getContext()), getUrl(linkType));
            });
        } else {
            LOGGER.error("You must set the 'summary' attribute to PRIVACY or INFO");
        }
    }

    private String getUrl(String linkType) {
        switch (linkType.toUpperCase(Locale.ROOT)) {
            case PRIVACY:
                return getPrivacyLink();

            case INFO:
                return getAppInfoLink();

            default:
                return null;
        }
    }

    private String getAppInfoLink() {
        // Any language code containing "nl" selects the Dutch page; every other language, e.g.
        // "fr", gets the English one.
        final boolean localeEn = !Locale.getDefault().getLanguage().contains("nl");
        return String.format("https://pages.app-vendor.example/%s/app-help", localeEn ? "en" : "nl");
    }

    private String getPrivacyLink() {
        return "https://www.app-vendor.example/hubfs/Privacy%20Policy%20%E2%80%93%20Website%20&%20Mobile%20App%20v0.2%20-%20revised%2028%20January%202020.pdf";
    }

}
