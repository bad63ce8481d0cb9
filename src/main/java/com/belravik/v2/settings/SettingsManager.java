/*
 * Keeps the app's settings in SharedPreferences in step with a remote preferences API and notifies
 * subscribers of changes. The constructor snapshots every setting into currentValues and then
 * waits for authentication. After sign-in it pushes all local values if any change is still
 * pending, otherwise it pulls remote values, and only then does it register a change listener.
 * Each detected change updates the snapshot, is marked pending, is sent to the API, is logged to
 * analytics and is emitted as a SettingChangedEvent; a confirmed API save clears the pending mark.
 * The getters read storage directly through each setting's read function.
 */
package com.belravik.v2.settings;

import android.content.SharedPreferences;

import com.belravik.api.client.android.api.PreferencesApi;
import com.belravik.api.client.android.model.Preference;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.analytics.Param;
import com.belravik.v2.auth.AuthenticationManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class SettingsManager
{
    private static final String SETTINGS_CATEGORY = "core.app";
    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsManager.class);
    private static final CompositeDisposable subscriptions = new CompositeDisposable();
    private final SchedulersProvider schedulers;
    private final NetworkStatusProvider networkStatusProvider;
    /**
     * Holds the last seen value per setting, which hasChanged uses to drop listener callbacks that
     * do not alter the string value.
     */
    private final Map<Settings, String> currentValues = new HashMap<>();
    /**
     * Holds settings changed locally whose API save has not yet been confirmed; it is synchronized
     * because entries are removed from the API callback, which may run on another thread.
     */
    private final Map<Settings, String> valuesToSaveToApi = Collections.synchronizedMap(new HashMap<>());
    private final PreferencesApi preferencesApi;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;
    private final Subject<SettingChangedEvent> settingChangedEventSubject = PublishSubject.create();
    private final AnalyticsService analyticsService;

    @Inject
    public SettingsManager(AuthenticationManager authenticationManager, PreferencesApi preferencesApi, SchedulersProvider schedulers, SharedPreferences sharedPreferences, AnalyticsService analyticsService, NetworkStatusProvider networkStatusProvider) {
        this.preferencesApi = preferencesApi;
        this.schedulers = schedulers;
        this.sharedPreferences = sharedPreferences;
        this.analyticsService = analyticsService;
        this.networkStatusProvider = networkStatusProvider;
        this.setCurrentValues(sharedPreferences);

        // Runs for every SharedPreferences key change, including keys outside Settings;
        // Settings.get rejects those keys and the catch logs them.
        this.listener = (preferences, key) -> {
            try {
                Settings setting = Settings.get(key);
                String value = setting.getReadFunction().apply(preferences);
                // A write that leaves the value unchanged, such as saving "true" over "true",
                // stops here with no API call and no event.
                if (this.hasChanged(setting, value)) {
                    this.setCurrentValue(setting, value);
                    this.setValueToSaveToApi(setting, value);
                    this.saveSettingToApi(key, value);
                    this.analyticsService.event(Event.CHANGED_SETTINGS, new Param("setting_name", key), new Param("setting_value", value));
                    this.settingChangedEventSubject.onNext(new SettingChangedEvent(setting, value));
                }

            } catch (IllegalArgumentException e) {
                LOGGER.error("Unknown setting {}", key, e);
            }
        };
        // Once authenticated, push pending local changes or pull the settings from the API, then listen for changes
        // The listener is registered only after the push or pull completes, so changes made while
        // signed out are not recorded as pending. If pending values exist, all settings are pushed
        // instead of pulled, so local values win over the server.
        subscriptions.add(authenticationManager.getAuthenticated().filter(b -> b).map(b -> {
            // A change made offline stays in this map because saveSettingToApi only logs when
            // offline, and that entry is what makes the next sign-in push.
            return this.valuesToSaveToApi != null && this.valuesToSaveToApi.size() > 0;
        }).concatMap(b -> {
            // Both branches map to true, so the listener is registered whether the push or pull
            // succeeded, was skipped while offline, or the pull failed.
            return b ? this.saveSettingsToApi().map(b1 -> true) : this.loadSettingsFromApi().map(list -> true);
        }).subscribe(b -> {
            // Snapshot again: defaults written after construction (AppActivity) would otherwise
            // hide the first change of a setting whose default is true.
            this.setCurrentValues(this.sharedPreferences);
            this.sharedPreferences.registerOnSharedPreferenceChangeListener(this.listener);
        }));
        // Each false emission detaches the listener; the next true emission runs the push or pull
        // again before attaching it again.
        subscriptions.add(authenticationManager.getAuthenticated().filter(b -> !b)
                .subscribe(b -> this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this.listener)));
    }

    private void setValueToSaveToApi(Settings setting, String value) {
        this.valuesToSaveToApi.put(setting, value);
    }

    private void removeValueToSaveToApi(Settings setting) {
        this.valuesToSaveToApi.remove(setting);
    }

    private void setCurrentValue(Settings setting, String value) {
        this.currentValues.put(setting, value);
    }

    /**
     * Null against null counts as unchanged and a null previous value counts as changed; otherwise
     * the comparison ignores case, so "True" after "true" is not a change.
     */
    private boolean hasChanged(Settings setting, String value) {
        String previous = this.currentValues.get(setting);
        return previous == null && value == null ? false : previous == null || !previous.equalsIgnoreCase(value);
    }

    private void setCurrentValues(SharedPreferences sharedPreferences) {
        for (Settings setting : Settings.values()) {
            String value = setting.getReadFunction().apply(sharedPreferences);
            this.currentValues.put(setting, value);
        }

    }

    public Observable<SettingChangedEvent> getSettingChangedEvents() {
        return this.settingChangedEventSubject;
    }

    public Observable<SettingChangedEvent> getSettingChangedEvents(Settings setting) {
        return this.settingChangedEventSubject.filter(event -> {
            return event.getSetting().equals(setting);
        });
    }

    public String getSetting(Settings setting) {
        return this.getSetting(setting, null);
    }

    public String getSetting(Settings setting, String defaultValue) {
        String value = setting.getReadFunction().apply(this.sharedPreferences);
        return StringUtils.isBlank(value) ? defaultValue : value;
    }

    /**
     * Parses the string form: "15" gives 15, while a blank value or unparsable text such as "ten"
     * gives defaultValue, and the unparsable case is logged as a warning.
     */
    public Integer getIntSetting(Settings setting, int defaultValue) {
        String value = setting.getReadFunction().apply(this.sharedPreferences);
        try {
            return StringUtils.isBlank(value) ? defaultValue : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            LOGGER.warn("Invalid value stored for number settings {}: {}", setting.getKey(), value);
            return defaultValue;
        }
    }

    public Boolean getBooleanSetting(Settings setting) {
        return this.getBooleanSetting(setting, false);
    }

    /**
     * For boolean settings the read function never returns a blank value, so defaultValue only
     * matters for string settings; a string such as "10" reads as false.
     */
    public Boolean getBooleanSetting(Settings setting, boolean defaultValue) {
        String value = this.getSetting(setting, Boolean.toString(defaultValue));
        return Boolean.valueOf(value);
    }

    /**
     * Fires one update per setting without waiting for the replies and returns at once; the
     * emitted flag only says whether the device was online, and pending entries clear as each
     * reply arrives.
     */
    private Observable<Boolean> saveSettingsToApi() {
        if (!this.networkStatusProvider.isOnline()) {
            LOGGER.warn("Can not save preferences to API, offline...");
            return Observable.just(false);
        } else {
            for (Settings setting : Settings.values()) {
                String value = setting.getReadFunction().apply(this.sharedPreferences);
                this.saveSettingToApi(setting.getKey(), value);
            }

            return Observable.just(true);
        }
    }

    private Observable<List<Preference>> loadSettingsFromApi() {
        if (!this.networkStatusProvider.isOnline()) {
            LOGGER.info("not loading preferences from API, offline...");
            return Observable.just(new ArrayList<>());
        } else {
            // A failed load keeps the local values like offline, so the caller still registers the
            // listener.
            return this.preferencesApi.list(null, "core.app*").subscribeOn(this.schedulers.io()).map(list -> {
                LOGGER.info("Loaded preferences from API: " + list);

                for (Preference preference : list) {
                    try {
                        Settings setting = Settings.get(preference.getName());
                        // The snapshot is updated before the write, so if the listener is still
                        // registered, the write matches the snapshot and is not pushed back to the
                        // API.
                        this.setCurrentValue(setting, preference.getValue());
                        LOGGER.debug("Writing preference " + preference.getName() + " with value " + preference.getValue());
                        setting.getWriteFunction().apply(this.sharedPreferences, preference.getValue());
                    } catch (IllegalArgumentException e) {
                        LOGGER.warn("Unknown setting from API {}, ignoring...", preference.getName(), e);
                    }
                }

                return list;
            }).onErrorReturn(e -> {
                LOGGER.error("Could not load preferences from API", e);
                return new ArrayList<>();
            });
        }
    }

    /**
     * When offline this only logs, so any pending entry stays in place to be pushed after the next
     * sign-in; when online it sends the update asynchronously on the io scheduler.
     */
    private void saveSettingToApi(String name, String value) {
        if (!this.networkStatusProvider.isOnline()) {
            LOGGER.info("Cannot store preference update to API, offline. Preferences will be synched when online again");
        } else {
            Preference preference = new Preference();
            preference.setCategory(SETTINGS_CATEGORY);
            preference.setName(name);
            preference.setValue(value);
            this.preferencesApi.updateByName(preference, null).subscribeOn(this.schedulers.io()).subscribe(savedPreference -> {
                // Clears the pending mark using the name the API returns, so an entry is removed
                // only after the server confirms the save.
                this.removeValueToSaveToApi(Settings.get(savedPreference.getName()));
                LOGGER.debug("Successfully saved setting to API");
            }, e -> LOGGER.error("Could not save setting to API", e));
        }
    }

}
