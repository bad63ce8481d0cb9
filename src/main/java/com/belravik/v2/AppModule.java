/*
 * Root Dagger module. It pulls in the device, auth, API, UI and data-stream modules. It binds
 * app-wide objects: the Application and Context, default SharedPreferences, Gson, WorkManager, the
 * files directory, two named disk caches and the Bluetooth adapter. The CoreApp passed to the
 * constructor is kept in a static field so the static provider methods can return it.
 */
package com.belravik.v2;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import com.belravik.api.client.android.model.Account;
import com.belravik.v2.api.ApiModule;
import com.belravik.v2.auth.AuthModule;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceModule;
import com.belravik.v2.ui.UIModule;
import com.belravik.v2.utils.ObjectCache;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = {DeviceModule.class, DeviceDependentComponentModule.class, DataPacketStreamProviderModule.class, AuthModule.class, ApiModule.class, UIModule.class})
public class AppModule {

    // Null until a module is constructed; provideApplication and provideContext return it as it
    // is.
    private static CoreApp app;

    public AppModule(CoreApp app) {
        AppModule.app = app;
    }

    @Provides
    @Singleton
    public static Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    public static Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    public static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    public static Gson gson() {
        return new Gson();
    }

    // Unscoped, so each request calls getFilesDir again instead of sharing one File.
    @Provides
    @Named("dataStorageLocation")
    static File dataStorageLocation(Context context) {
        return context.getFilesDir();
    }

    @Provides
    @Singleton
    static WorkManager workManager(Context context) {
        return WorkManager.getInstance(context);
    }

    // Code that needs this cache must ask with @Named("profile"); the same string is given to
    // ObjectCache as the cache name.
    @Provides
    @Named("profile")
    @Singleton
    static ObjectCache<Account> provideProfileDiskCache(Context context, Gson gson) {
        return new ObjectCache<>("profile", Account.class, context, gson);
    }

    @Provides
    @Named("paired_device")
    @Singleton
    static ObjectCache<Device> providePairedDeviceDiskCache(Context context, Gson gson) {
        return new ObjectCache<>("paired_device", Device.class, context, gson);
    }

    // Unlike the others, this is an instance method, so the generated factory needs the module
    // object. On a device with no adapter, resolution fails with IllegalStateException wherever
    // the adapter is first needed.
    @Provides
    @Singleton
    public BluetoothAdapter bluetoothAdapter() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            throw new IllegalStateException("Bluetooth is not supported on this device");
        }
        return bluetoothAdapter;
    }
}
