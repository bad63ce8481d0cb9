/*
 * Renders a settings row with one button that starts a log upload through the diagnostics service
 * and reports how it ended. The constructor fills the injected fields from the app component, so
 * they are set before any bind. Each click disables the button and then observes the upload's
 * WorkInfo, with the hosting context as lifecycle owner. The button is re-enabled and a snackbar
 * shown only when the work reaches SUCCEEDED or FAILED.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.work.WorkInfo;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.DiagnosticsService;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;

import javax.inject.Inject;

public class SettingsDiagnostics extends Preference {

    @Inject
    SchedulersProvider schedulers;

    @Inject
    UserFeedbackManager userFeedbackManager;

    @Inject
    DiagnosticsService diagnosticsService;

    public SettingsDiagnostics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_diagnostics);
        // Injection must come before onBindViewHolder, which dereferences diagnosticsService and
        // userFeedbackManager on click.
        CoreApp.component().inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final Button uploadLogsButton = (Button) holder.findViewById(R.id.uploadLogsButton);

        uploadLogsButton.setOnClickListener(view -> {
            // Disabling the clicked view blocks a second upload request while this one is pending;
            // only a terminal state below enables it again.
            view.setEnabled(false);
            // The cast requires the preference's context to also be a LifecycleOwner, such as an
            // AppCompat activity; otherwise it throws ClassCastException.
            diagnosticsService.uploadLogs().observe((LifecycleOwner) getContext(), (WorkInfo info) -> {
                // States other than SUCCEEDED and FAILED, and a null WorkInfo, leave the button as
                // it is.
                if (info != null) {
                    if (info.getState() == WorkInfo.State.SUCCEEDED) {
                        userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.SUCCESS, R.string.upload_logs_success));
                        view.setEnabled(true);
                    } else if (info.getState() == WorkInfo.State.FAILED) {
                        userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.upload_logs_error));
                        view.setEnabled(true);
                    }
                }
            });
        });
    }
}
