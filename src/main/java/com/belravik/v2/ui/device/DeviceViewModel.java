package com.belravik.v2.ui.device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Holds the discovered devices and a refreshing flag for a scan limited to 15 seconds.
 */
public class DeviceViewModel extends ViewModel {

    private final DeviceManager deviceManager;
    private final SchedulersProvider schedulers;

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private Disposable refreshSubscription;
    private final MutableLiveData<List<Device>> deviceList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private boolean settingsMode = false;

    @Inject
    public DeviceViewModel(DeviceManager deviceManager, SchedulersProvider schedulers) {
        this.deviceManager = deviceManager;
        this.schedulers = schedulers;
    }

    public void pairDevice(Device device) {
        deviceManager.pairDevice(device);
    }

    public LiveData<List<Device>> getDeviceList() {
        return deviceList;
    }

    public void refreshDeviceList() {
        // A scan still running is ended first, so its discovery and timer go before the new ones.
        endScan();
        refreshing.setValue(true);
        // The scan runs on the io scheduler, and each emitted list is set on the main thread. A
        // scan that cannot start (Bluetooth, its permission or location is off) or fails ends the
        // refresh.
        refreshSubscription = Observable.defer(deviceManager::observeAvailableDevices)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(deviceList::setValue, e -> stopRefreshing());
        // Refresh only 15 seconds
        subscriptions.add(Observable.timer(15, TimeUnit.SECONDS, schedulers.timers())
                .observeOn(schedulers.mainThread())
                .subscribe(tick -> stopRefreshing()));
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    /**
     * Ends the scan by disposing it and any pending timer, then clears the refreshing flag.
     */
    public void stopRefreshing() {
        endScan();
        // Replaces a null or empty result with a new empty list, so observers get a value even
        // when nothing was found.
        if (deviceList.getValue() == null || deviceList.getValue().isEmpty()) {
            deviceList.setValue(new ArrayList<>());
        }
        refreshing.postValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        endScan();
    }

    /** Disposes the scan and its pending timer. */
    private void endScan() {
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
        subscriptions.clear();
    }

    public boolean isSettingsMode() {
        return settingsMode;
    }

    public void setSettingsMode(boolean settingsMode) {
        this.settingsMode = settingsMode;
    }
}
