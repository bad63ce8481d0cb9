/*
 * Hosts the navigation graph and drives it from the app state held in an activity-scoped
 * AppViewModel, which fragments built on BaseFragment share because they request it from the same
 * activity. onCreate must run injection before anything reads the injected managers. It then binds
 * the layout, registers the stop receiver and starts observing the app state, and onDestroy undoes
 * the receiver and feedback-host registrations. Each onStart starts AppService, and each onResume
 * reapplies the keep-screen-on setting and re-enables automatic navigation, which replays the
 * current state through navigateOnStateChange. The back key is intercepted so that, unless the
 * view model grants one back step, a confirmation dialog appears instead.
 */
package com.belravik.v2.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.belravik.R;
import com.belravik.databinding.V2ActvityAppBinding;
import com.belravik.v2.CoreApp;
import com.belravik.v2.app.Actions;
import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.app.AppService;
import com.belravik.v2.app.PhoneSettingsManager;
import com.belravik.v2.app.UserFeedbackHost;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the UserFeedbackHost: the feedback manager is pointed at this activity from onCreate to
 * onDestroy and gets its container view from getContainerView.
 */
public class AppActivity extends AppCompatActivity implements UserFeedbackHost {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppActivity.class);

    // Injected fields
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppPermissionManager appPermissionManager;

    @Inject
    PhoneSettingsManager phoneSettingsManager;

    @Inject
    UserFeedbackManager userFeedbackManager;

    @Inject
    SettingsManager settingsManager;

    private NavController navigation;

    private AppViewModel appViewModel;

    private V2ActvityAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any use of the injected fields below; viewModelFactory and
        // userFeedbackManager are still null until this call fills them.
        CoreApp.component().inject(this);

        this.binding = V2ActvityAppBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        // Passing false lets the content draw behind the system bars instead of being inset by the
        // window.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(root);

        // Registered here and unregistered in onDestroy, so a stop request can finish the activity
        // at any point while it exists, even when it is not visible; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from within the app.
        registerReceiver(broadcastReceiver,
                new IntentFilter(Actions.STOP_APP), Context.RECEIVER_NOT_EXPORTED);
        PreferenceManager.setDefaultValues(this, R.xml.v2_settings,
                false); // Don't reset preference values if already set in settings

        // The nav host fragment has to exist in the inflated layout, so this lookup comes after
        // setContentView.
        navigation = Navigation.findNavController(this,
                R.id.main_nav_host_fragment);

        // Scoping the model to the activity yields the same instance that BaseFragment gets
        // through requireActivity(), so the activity and its fragments see one shared app state.
        appViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(AppViewModel.class);

        // With this activity as lifecycle owner, state changes reach navigateOnStateChange only
        // while the activity is at least started.
        appViewModel.getAppState().observe(this, this::navigateOnStateChange);

        this.userFeedbackManager.setFeedbackHost(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 26 (O) startForegroundService is used to start the service; older versions use
        // plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, AppService.class));
        } else {
            startService(new Intent(this, AppService.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a setting changed elsewhere while paused takes effect on
        // return.
        checkKeepScreenOn();

        // Resume automatic navigation on state change
        appViewModel.resumeAutoNavigateOnStateChange();
    }

    /**
     * Applies the current SCREEN_ALWAYS_ON value, which defaults to true when unset, to the window
     * flag, and then follows later changes to it.
     */
    private void checkKeepScreenOn() {
        // Check if we should keep the screen on or not

        if (this.settingsManager.getBooleanSetting(Settings.SCREEN_ALWAYS_ON, true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Because this subscription is made in onResume, AutoDispose's default lifecycle mapping
        // disposes it at the matching onPause, so repeated resumes do not stack listeners.
        this.settingsManager.getSettingChangedEvents(Settings.SCREEN_ALWAYS_ON)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(event -> { // Observe future changes in settings for keeping the screen on
                    if (event.isEnabled()) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
    }

    /**
     * Maps a state to its global action and navigates only when that action leads somewhere other
     * than the current destination. For example, state OK gives action_global_detection; if the
     * detection destination is already shown, nothing happens, so a state replayed from onResume
     * does not push a duplicate screen.
     */
    private void navigateOnStateChange(AppState appState) {
        if (appViewModel.isAutoNavigateOnStateChange()) {
            int actionId = appState.getNavigationActionId();
            NavAction navAction = navigation.getGraph().getAction(actionId);
            // NavController.navigate throws for an action it cannot resolve, so an unknown ID is
            // logged and skipped.
            if (navAction == null) {
                LOGGER.error("Unknown navigation action {}", actionId);
                return;
            }
            int destinationId = navAction.getDestinationId();
            // -1 is used when there is no current destination, so the comparison below treats the
            // app as being elsewhere and navigates.
            int currentDestinationId =
                    (navigation.getCurrentDestination() != null) ? navigation.getCurrentDestination().getId() : -1;
            LOGGER.debug("Current destination ID {}, target ID {}", currentDestinationId, destinationId);

            if (currentDestinationId != destinationId) {
                LOGGER.info("App state changed to {}, navigating to {}", appState, actionId);
                navigation.navigate(actionId);
            } else {
                LOGGER.debug("Ignoring state change, already at the desired navigation destination for state {}", appState);
            }
        } else {
            LOGGER.debug("Auto navigation on state change was disabled, skipping navigation");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to the permission manager after the framework has
        // handled it.
        this.appPermissionManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Finishes the activity and removes its task when STOP_APP arrives; the action is compared
     * case-insensitively, and a null intent or a blank action is ignored.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && StringUtils.isNotBlank(intent.getAction()) &&
                    intent.getAction().equalsIgnoreCase(Actions.STOP_APP)) {
                AppActivity.this.finishAndRemoveTask();
            }
        }
    };

    @Override
    public View getContainerView() {
        return binding.appRootLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(broadcastReceiver);
        // Pairs with setFeedbackHost(this) in onCreate, so the feedback manager is no longer
        // pointed at a destroyed activity.
        userFeedbackManager.setFeedbackHost(null);
    }

    /**
     * getAllowNavigateBack consumes the grant, so a single setAllowNavigateBack(true) lets exactly
     * one back press through. Any other back press shows ConfirmExitDialog and returns false
     * without passing the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean allowBackNav = appViewModel.getAllowNavigateBack();
            LOGGER.debug("Intercepted system back button, allow? {}", allowBackNav);

            if (!allowBackNav) {
                new ConfirmExitDialog().show(getSupportFragmentManager(), null);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
