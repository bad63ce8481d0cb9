/*
 * Derives one AppState from three streams, authentication, the paired device and the device
 * connection status, and exposes it, along with the raw values, as LiveData. Each stream is moved
 * to the main thread, where LiveData.setValue must run, stores its value and calls changeAppState.
 * changeAppState recomputes the state and publishes it only when it changes. The same instance is
 * shared by AppActivity and its fragments, which also switch automatic navigation on and off and
 * grant one-time back navigation through it.
 */
package com.belravik.v2.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belravik.v2.auth.AuthStatus;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceManager;
import com.belravik.v2.device.DeviceStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppViewModel extends ViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppViewModel.class);

    private final DeviceConnectionManager deviceConnectionManager;
    private final AuthenticationManager authenticationManager;
    private final DeviceManager deviceManager;
    private final DeviceConnection deviceConnection;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Read and cleared by getAndResetIsFirstConnect; it lives as long as this view model, so it is
     * true again only for a new instance.
     */
    private boolean firstConnect = true;

    /**
     * These stay null until their stream first emits, and the is... getters treat null as false.
     */
    private MutableLiveData<Boolean> authenticated = new MutableLiveData<>();
    private MutableLiveData<Boolean> devicePaired = new MutableLiveData<>();
    private MutableLiveData<Boolean> connected = new MutableLiveData<>();
    private MutableLiveData<DeviceStatus> deviceStatus = new MutableLiveData<>();
    private MutableLiveData<AppState> appState = new MutableLiveData<>();
    private final AtomicBoolean allowNavigateBack = new AtomicBoolean(false);
    private final AtomicBoolean autoNavigateOnStateChange = new AtomicBoolean(true);

    @Inject
    public AppViewModel(DeviceConnectionManager deviceConnectionManager,
                        AuthenticationManager authenticationManager,
                        DeviceManager deviceManager,
                        DeviceConnection deviceConnection) {
        this.deviceConnectionManager = deviceConnectionManager;
        this.authenticationManager = authenticationManager;
        this.deviceManager = deviceManager;
        this.deviceConnection = deviceConnection;

        subscriptions.add(authenticationManager.getAuthenticatedStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    boolean isAuthenticated = status.equals(AuthStatus.AUTHENTICATED);
                    authenticated.setValue(isAuthenticated);
                    changeAppState();
                }));

        subscriptions.add(deviceManager.observePairedDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> {
                    // Any device other than the NO_DEVICE sentinel counts as paired.
                    boolean paired = !device.equals(Device.NO_DEVICE);
                    devicePaired.setValue(paired);
                    changeAppState();
                }));

        subscriptions.add(deviceConnection.getDeviceStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only CONNECTED counts as connected; every status, including the others, is
                    // still published through deviceStatus.
                    boolean connected = status.equals(DeviceStatus.CONNECTED);
                    this.connected.setValue(connected);
                    this.deviceStatus.setValue(status);
                    changeAppState();
                }));
    }

    public boolean isAuthenticated() {
        return authenticated.getValue() != null && authenticated.getValue();
    }

    public boolean isDevicePaired() {
        return devicePaired.getValue() != null && devicePaired.getValue();
    }

    public LiveData<AppState> getAppState() {
        return appState;
    }

    /**
     * Sets the state directly, bypassing changeAppState, which never produces this state. The next
     * emission from any stream, or a resetAppState call, replaces it with the computed state. Must
     * be called on the main thread because of setValue.
     */
    public void setAccountsWithAccessState() {
        appState.setValue(AppState.ACCOUNTS_WITH_ACCESS);
    }

    public void resetAppState() {
        changeAppState();
    }

    /**
     * Priority runs authentication, then pairing, then connection. For example, authenticated
     * true, paired true and connected false give NOT_CONNECTED, and an unauthenticated user gets
     * NOT_AUTHENTICATED whatever the device state. Before a stream first emits, its value reads as
     * false.
     */
    private synchronized void changeAppState() {
        AppState previousState = appState.getValue();
        AppState newState;
        if (isAuthenticated()) {
            if (isDevicePaired()) {
                if (isConnected()) {
                    newState = AppState.OK;
                } else {
                    newState = AppState.NOT_CONNECTED;
                }
            } else {
                newState = AppState.NO_DEVICE_PAIRED;
            }
        } else {
            newState = AppState.NOT_AUTHENTICATED;
        }
        // Skipping an unchanged state keeps observers, and with them AppActivity's navigation,
        // from firing on updates that leave the state as it is.
        if (!newState.equals(previousState)) {
            appState.setValue(newState);
            LOGGER.info("Changed app state from {} to {}", previousState, appState.getValue());
        }
    }

    public boolean isConnected() {
        return connected.getValue() != null && connected.getValue();
    }

    public LiveData<DeviceStatus> getDeviceStatus() {
        return deviceStatus;
    }

    public LiveData<Boolean> getConnected() {
        return connected;
    }

    public LiveData<Boolean> getAuthenticated() {
        return authenticated;
    }

    public LiveData<Boolean> getDevicePaired() {
        return devicePaired;
    }

    public void connect() {
        deviceConnectionManager.connect();
    }

    public void disconnect() {
        deviceConnectionManager.disconnect();
    }

    public void setAllowNavigateBack(boolean allow) {
        allowNavigateBack.set(allow);
    }

    /**
     * getAndSet(false) makes the grant one-shot: after setAllowNavigateBack(true), the first read
     * returns true and later reads return false until the grant is set again.
     */
    public boolean getAllowNavigateBack() {
        return allowNavigateBack.getAndSet(false);
    }

    public boolean isAutoNavigateOnStateChange() {
        return autoNavigateOnStateChange.get();
    }

    /**
     * Setting the same value again makes LiveData deliver it once more, which makes AppActivity
     * navigate to the current state's destination after a pause; nothing is sent if no state has
     * been computed yet.
     */
    public void resumeAutoNavigateOnStateChange() {
        LOGGER.debug("Resuming auto navigation...");
        autoNavigateOnStateChange.set(true);
        if (appState.getValue() != null) {
            appState.setValue(appState.getValue()); // Fire livedata to force navigation for current app state
        }
    }

    /**
     * While paused, state changes still update appState, but AppActivity does not navigate on
     * them.
     */
    public void pauseAutoNavigateOnStateChange() {
        LOGGER.debug("Pausing auto navigation...");
        autoNavigateOnStateChange.set(false);
    }

    @Override
    protected void onCleared() {
        // clear disposes every subscription started in the constructor, so the streams stop
        // calling into this cleared model.
        subscriptions.clear();
        super.onCleared();
    }

    /**
     * Returns true on the first call only, false on every later call.
     */
    public boolean getAndResetIsFirstConnect() {
        boolean firstConnect = this.firstConnect;
        this.firstConnect = false;
        return firstConnect;
    }
}
