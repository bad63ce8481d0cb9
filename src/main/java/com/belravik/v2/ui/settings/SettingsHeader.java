/*
 * Shows the signed-in profile's name and email, a back button and an offline indicator at the top
 * of the settings list. Dependencies are injected in the constructor. Each bind reads the current
 * profile once and replaces any earlier online-status subscription with a new one. Its updates are
 * moved to the main thread before they toggle the indicator. One helper disposes the subscription
 * on rebind, removal and detach, so at most one is alive per instance.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.CoreApp;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.utils.AppUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingsHeader extends Preference {

    @Inject
    AuthenticationManager authenticationManager;

    @Inject
    SchedulersProvider schedulersProvider;

    @Inject
    NetworkStatusProvider networkStatusProvider;

    /**
     * Held so that it can be disposed later; null whenever no subscription is active.
     */
    private Disposable onlineStatusSubscription;

    public SettingsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_header);
        CoreApp.component().inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final TextView profileNameView = (TextView) holder.findViewById(R.id.profileName);
        final TextView profileEmailView = (TextView) holder.findViewById(R.id.profileEmail);
        final TextView offlineIndicatorView = (TextView) holder.findViewById(R.id.offlineIndicator);

        final View backButton = holder.findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> {
            // Pops the navigation back stack found through the preference's context, leaving the
            // settings screen.
            AppUtils.getNavigation(getContext()).popBackStack();
        });

        final Account profile = authenticationManager.getCurrentProfile();
        // With no profile, the name and email views keep whatever text the layout or an earlier
        // bind left in them.
        if (profile != null) {
            // Joins first and last name with a single space, e.g. "Ada" and "Lee" give "Ada Lee".
            profileNameView.setText(String.format("%s %s", profile.getFirstName(), profile.getLastName()));
            profileEmailView.setText(profile.getEmailAddress());
        }

        // Drop the subscription of an earlier bind before starting a new one
        cancelNetworkStatusRefresh();
        onlineStatusSubscription = networkStatusProvider.watchOnlineStatus()
                .observeOn(schedulersProvider.mainThread())
                .subscribe(isOnline -> {
                    // When online the indicator is set to GONE, so it takes no space in the
                    // layout; when offline it is shown.
                    offlineIndicatorView.setVisibility(isOnline ? View.GONE : View.VISIBLE);
                });
    }

    @Override
    protected void onPrepareForRemoval() {
        // Disposing before the superclass call stops status updates from reaching the views of a
        // row that is being removed.
        cancelNetworkStatusRefresh();
        super.onPrepareForRemoval();
    }

    /**
     * A repeat call finds the field null and does nothing, so rebind, removal and detach can all
     * call this freely.
     */
    private void cancelNetworkStatusRefresh() {
        if (onlineStatusSubscription != null) {
            onlineStatusSubscription.dispose();
            onlineStatusSubscription = null;
        }
    }

    @Override
    public void onDetached() {
        cancelNetworkStatusRefresh();
        super.onDetached();
    }
}
