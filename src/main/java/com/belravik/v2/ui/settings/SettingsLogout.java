/*
 * Shows a logout button. A tap asks the authentication manager to log out with the hosting
 * activity, and navigation to the login destination is passed to it as a callback. The manager is
 * injected in the constructor, before any bind can use it.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.utils.AppUtils;

import javax.inject.Inject;

public class SettingsLogout extends Preference {

    @Inject
    AuthenticationManager authenticationManager;

    public SettingsLogout(Context context, AttributeSet attrs) {
        super(context, attrs);
        CoreApp.component().inject(this);
        setLayoutResource(R.layout.v2_settings_logout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final Button logoutButton = (Button) holder.findViewById(R.id.profileLogoutButton);
        logoutButton.setOnClickListener(view -> {
            // Navigation to login happens only inside this callback, not right after the logout
            // call returns.
            authenticationManager.logout(AppUtils.requireActivity(getContext()), () -> {
                AppUtils.getNavigation(getContext()).navigate(R.id.action_global_login);
            });
        });
    }
}
