/*
 * A settings row that, when tapped, opens the reports screen through the navigation controller if
 * the device is online, and otherwise shows an info snackbar. Its two collaborators are
 * field-injected from the app component in the constructor, before the click listener is
 * registered. Binding only underlines the link text in the row's layout.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.utils.AppUtils;

import javax.inject.Inject;

public class SettingsReport extends Preference {

    @Inject
    UserFeedbackManager userFeedbackManager;

    @Inject
    NetworkStatusProvider networkStatusProvider;

    public SettingsReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_report);
        // Both injected fields stay null until this call, and the click listener reads them, so
        // injection has to happen before any tap can be handled.
        CoreApp.component().inject(this);
        setOnPreferenceClickListener(preference -> {
            if (networkStatusProvider.isOnline()) {
                gotoReports();
            } else {
                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.INFO, R.string.report_offline));
            }
            // Returning true marks the click as handled in both the online and the offline branch.
            return true;
        });
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView viewReportsLink = (TextView)holder.findViewById(R.id.viewReportsLink);
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        viewReportsLink.setPaintFlags(viewReportsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void gotoReports() {
        AppUtils.getNavigation(getContext()).navigate(R.id.action_settings_to_reports);
    }
}
