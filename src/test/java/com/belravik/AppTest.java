package com.belravik;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.belravik.api.client.android.model.Account;
import com.belravik.stubs.ApiServerStub;
import com.belravik.stubs.BrainlinkHeadsetStub;
import com.belravik.v2.app.AppService;
import com.belravik.v2.ui.AppActivity;
import com.belravik.v2.ui.AppViewModel;
import com.belravik.v2.ui.BaseFragment;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;
import ch.qos.logback.core.android.AndroidContextUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.slf4j.LoggerFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as the manifest starts it (CoreApp, then AppActivity) under Robolectric, talking to the
 * server stand-in on loopback. Robolectric creates a new CoreApp for every test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {BrainlinkHeadsetStub.Adapter.class, BrainlinkHeadsetStub.Socket.class})
public abstract class AppTest {

    protected static ApiServerStub server;

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServerStub();
        server.start();
        System.setProperty("belravik.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test's app starts as in a new process: logback writes to this app's files, WorkManager's
     * process-wide network callback holds no other test's requests, and the headset is on and quiet.
     */
    @Before
    public void newProcess() throws Exception {
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        context.reset();
        new AndroidContextUtil(RuntimeEnvironment.getApplication()).setupProperties(context);
        new ContextInitializer(context).autoConfig();
        Class<?> callback = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback");
        for (String name : new String[]{"requests", "cachedCapabilities", "capabilitiesInitialized", "isBlocked"}) {
            Field field = callback.getDeclaredField(name);
            field.setAccessible(true);
            if (name.equals("requests")) {
                ((Map<?, ?>) field.get(null)).clear();
            } else {
                field.set(null, name.equals("capabilitiesInitialized") ? (Object) false : null);
            }
        }
        BrainlinkHeadsetStub.switchOn();
        BrainlinkHeadsetStub.setSignal("quiet");
    }

    /**
     * Leaves nothing of this test's app running (no stream, no reconnect attempt holding the shared
     * connection lock); WorkManager is a static singleton, so the next test's CoreApp gets its own.
     */
    @After
    public void endProcess() throws Exception {
        BrainlinkHeadsetStub.switchOff();
        if (activity != null) {
            new ViewModelProvider(activity, new BaseFragment.Injector().getViewModelFactory())
                    .get(AppViewModel.class).disconnect();
        }
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Starts AppActivity, and the AppService it asks for, as the host would. */
    protected AppActivity startApp() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        startRequestedService();
        idle();
        return activity;
    }

    protected void startRequestedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent != null && AppService.class.getName().equals(intent.getComponent().getClassName())) {
            Robolectric.buildService(AppService.class, intent).create().startCommand(0, 1);
        }
    }

    /** Signs in through the login screen with the server's account made paid. */
    protected void signIn() {
        server.setSubscription(Account.SubscriptionEnum.PAID);
        if (activity == null) startApp();
        waitFor(() -> destination() == R.id.login);
        click(R.id.loginButton);
        waitFor(() -> destination() == R.id.pairDevice);
    }

    /** Allows and switches on what discovery needs: the app's permissions, Bluetooth and location. */
    protected void readyPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        location(true);
    }

    protected void location(boolean on) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(on);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Signs in and picks the headset stand-in from the pair screen's list, as a user does. */
    protected void pairHeadset() {
        readyPhone();
        signIn();
        RecyclerView devices = view(R.id.deviceList);
        waitFor(() -> devices.getChildCount() > 0);
        devices.getChildAt(0).performClick();
        waitFor(() -> destination() == R.id.connectDevice);
    }

    /** Pairs the headset stand-in and waits for the detection screen once it is connected. */
    protected void connectHeadset() {
        pairHeadset();
        waitFor(() -> destination() == R.id.detection && view(R.id.startSeizureButton) != null, 60_000);
    }

    /** True while some view on screen (a snackbar included) shows the string. */
    protected boolean shows(int stringId) {
        String text = activity.getString(stringId);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app works on Rx threads too). */
    protected void waitFor(BooleanSupplier condition) {
        waitFor(condition, 30_000);
    }

    protected void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected NavController navigation() {
        return Navigation.findNavController(activity, R.id.main_nav_host_fragment);
    }

    protected int destination() {
        return navigation().getCurrentDestination() == null ? 0 : navigation().getCurrentDestination().getId();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        View v = view(id);
        if (v == null) fail("no view " + activity.getResources().getResourceEntryName(id));
        v.performClick();
        idle();
    }
}
