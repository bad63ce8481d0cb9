package com.belravik.v2.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.app.AppPermission;
import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.settings.SettingKeys;
import com.belravik.v2.ui.AppViewModel;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings screen built from a preference XML. While it exists it pauses the shared view model's
 * automatic navigation, which onDestroy resumes.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsFragment.class);

    /**
     * Request code for the overlay-permission screen. It only has to match the check in
     * onActivityResult.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 1168;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AnalyticsService analyticsService;

    @Inject
    AppPermissionManager appPermissionManager;

    private AppViewModel appViewModel;

    /**
     * Called to do initial creation of a fragment.  This is called after
     * {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} but is not called if the fragment
     * instance is retained across Activity re-creation (see {@link #setRetainInstance(boolean)}.
     *
     * Note that this can be called while the fragment's activity is still in the
     * process of being created.  As such, you can not rely on things like the
     * activity's content view hierarchy being initialized at this point.  If you
     * want to do work once the activity itself is created, add a
     * {@link LifecycleObserver} on the activity's Lifecycle, removing it when it receives the
     * {@link Lifecycle#ON_CREATE} event.
     * <p>
     * <p>Any restored child fragments will be created before the base
     * <code>Fragment.onCreate</code> method returns.</p>
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before the view model lookup, because the factory comes from it.
        // Scoping the lookup to the activity returns the same AppViewModel instance the activity
        // uses.
        super.onCreate(savedInstanceState);
        // Inject fragment
        CoreApp.component().inject(this);
        // Init view model
        appViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AppViewModel.class);
    }

    /**
     * Called during {@link #onCreate(Bundle)} to supply the preferences for this fragment.
     * Subclasses are expected to call {@link #setPreferenceScreen(PreferenceScreen)} either
     * directly or via helper methods such as {@link #addPreferencesFromResource(int)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     * @param rootKey            If non-null, this preference fragment should be rooted at the
     *                           {@link PreferenceScreen} with this key.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.v2_settings, rootKey);
        // The settings XML must define a preference with this key; otherwise findPreference
        // returns null.
        final Preference videoRecording = findPreference(SettingKeys.VIDEO);
        // Only switching recording on asks for permissions. Returning true always lets the new
        // value be stored, even if the user later declines.
        videoRecording.setOnPreferenceChangeListener((preference, o) -> {
            if (o instanceof Boolean) {
                if ((Boolean) o) {
                    askForVideoPermission();
                }
            }
            return true;
        });
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The pause here pairs with the resume in onDestroy. Auto navigation stays paused until
        // this fragment is destroyed.
        super.onViewCreated(view, savedInstanceState);
        // Pause auto navigation
        appViewModel.pauseAutoNavigateOnStateChange();
        // Allow navigation back
        appViewModel.setAllowNavigateBack(true);
        // Track this screen
        analyticsService.trackScreen(requireActivity(), "Settings", this.getClass());
    }

    /**
     * Overlay access is obtained first. VIDEO permission is requested only once the app may draw
     * overlays, either right away or after returning from the system screen.
     */
    private void askForVideoPermission() {
        if (!Settings.canDrawOverlays(requireContext())) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName())), REQUEST_OVERLAY_PERMISSION);
        } else {
            appPermissionManager.requestPermission(requireActivity(), AppPermission.VIDEO);
        }
    }

    /**
     * Receive the result from a previous call to
     * {@link #startActivityForResult(Intent, int)}.  This follows the
     * related Activity API as described there in
     * {@link android.app.Activity#onActivityResult(int, int, Intent)}.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Instead of the result code, the grant is re-read with canDrawOverlays. If the user left
        // the screen without granting, nothing more happens.
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (Settings.canDrawOverlays(requireContext())) {
                appPermissionManager.requestPermission(requireActivity(), AppPermission.VIDEO);
            }
        }
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally tied to {@link Activity#onResume() Activity.onResume} of the
     * containing Activity's lifecycle.
     */
    @Override
    public void onResume() {
        // Back navigation is re-applied on every resume, not only on view creation, so returning
        // to this screen restores it.
        super.onResume();
        // Allow navigation back
        appViewModel.setAllowNavigateBack(true);
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LOGGER.debug("Resuming auto navigation...");
        appViewModel.resumeAutoNavigateOnStateChange();
    }
}
