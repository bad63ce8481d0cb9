package com.belravik.v2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.belravik.AppTest;
import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.common.data.input.InputFileFormat;
import com.belravik.stubs.BrainlinkHeadsetStub;
import com.belravik.v2.device.Device;
import com.belravik.v2.utils.ObjectCache;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The app with an account: settings rows, messages on screen, the phone's network and a restart of
 * the app's process (CoreApp.onCreate again, with what the app stored kept).
 */
public abstract class AccountAppTest extends AppTest {

    /**
     * Material's SnackbarManager is a static singleton: a snackbar left showing by an earlier
     * test (whose looper messages are gone) would hold back every later one.
     */
    @Before
    public void forgetEarlierSnackbars() throws Exception {
        Field instance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The fragment the nav host shows. */
    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void openSettings() {
        click(R.id.settingsButton);
        waitFor(() -> destination() == R.id.settings);
    }

    /** The settings row of the given type (settings must be open). */
    protected <T extends Preference> T preference(Class<T> type) {
        return find(((PreferenceFragmentCompat) screen()).getPreferenceScreen(), type);
    }

    private static <T extends Preference> T find(PreferenceGroup group, Class<T> type) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            if (type.isInstance(p)) return type.cast(p);
            T found = p instanceof PreferenceGroup ? find((PreferenceGroup) p, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the settings list to its end and returns the view with the given id there. */
    protected <T extends View> T lastSettingsRowView(int id) {
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) screen();
        waitFor(() -> {
            settings.getListView().scrollToPosition(settings.getListView().getAdapter().getItemCount() - 1);
            return view(id) != null;
        });
        return view(id);
    }

    /** The phone's network comes or goes, as the system tells the registered callbacks. */
    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (online) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
        idle();
    }

    /**
     * The app's process ends and starts again: the activity goes, CoreApp builds its graph anew
     * over the stored data, and the activity starts.
     */
    protected void restartApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            cm.unregisterNetworkCallback(callback);
        }
        RuntimeEnvironment.getApplication().onCreate();
        startApp();
    }

    /** Signs in with the headset stand-in stored as paired but switched off: the app waits on the connect screen. */
    protected void signInWithHeadsetOff() {
        BrainlinkHeadsetStub.switchOff();
        signIn();
        new ObjectCache<>("paired_device", Device.class, RuntimeEnvironment.getApplication(), new Gson())
                .store(new Device(BrainlinkHeadsetStub.ADDRESS, BrainlinkHeadsetStub.NAME, 1, 512, InputFileFormat.DeviceType.BRAINLINK_LITE));
        restartApp();
        waitFor(() -> destination() == R.id.connectDevice);
    }

    /** The profile the app keeps in its "profile" cache. */
    protected Account cachedProfile() {
        return new ObjectCache<>("profile", Account.class, RuntimeEnvironment.getApplication(), new Gson()).read();
    }
}
