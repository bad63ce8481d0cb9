/*
 * A settings row that opens the accounts-with-access screen, from either the row click or the
 * underlined link in its custom layout. When offline it shows an error snackbar and does not
 * navigate. Its dependencies are injected from the app component in the constructor, so they are
 * ready before any click.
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

public class SettingsAccountsWithAccess extends Preference {

    @Inject
    UserFeedbackManager userFeedbackManager;
    @Inject
    NetworkStatusProvider networkStatusProvider;

    public SettingsAccountsWithAccess(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_accounts_with_access);
        // Injection comes before the click listener is set up, because the listener reads
        // networkStatusProvider.
        CoreApp.component().inject(this);

        setOnPreferenceClickListener(preference -> {
            gotoAccountsWithAccess();
            // Returning true marks the click as handled by this preference.
            return true;
        });
    }

    private void gotoAccountsWithAccess() {
        // Connectivity is checked at click time, not at bind time, so the row follows the current
        // network state.
        if (networkStatusProvider.isOnline()) {
            AppUtils.getNavigation(getContext()).navigate(R.id.action_settings_to_accountsWithAccess);
        } else {
            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.must_be_online));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The custom layout must contain viewAccountsWithAccessLink, or the cast result is null
        // and the next line throws.
        TextView viewAccountsWithAccessLink = (TextView) holder.findViewById(R.id.viewAccountsWithAccessLink);

        // Underline the link
        viewAccountsWithAccessLink.setPaintFlags(viewAccountsWithAccessLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Make it clickable
        viewAccountsWithAccessLink.setOnClickListener(t -> gotoAccountsWithAccess());
    }
}
