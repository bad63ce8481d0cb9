/*
 * A switch preference that is enabled while either of two notification settings is on. Each bind
 * seeds a stream for each setting with its current value, merges the two with combineLatest and an
 * OR, and applies the result on the main thread. The single subscription is disposed on the next
 * bind, on detach and on removal, so at most one is live at a time.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

import com.belravik.v2.CoreApp;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.settings.SettingChangedEvent;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsAwarenessTest extends SwitchPreference {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsAwarenessTest.class);

    @Inject
    SettingsManager settingsManager;
    @Inject
    SchedulersProvider schedulers;

    /**
     * Holds the subscription from the latest bind, or null when none is active.
     */
    private Disposable soundVibrationDisposable;

    public SettingsAwarenessTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        CoreApp.component().inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The current values are wrapped as change events so each stream has a first item.
        // combineLatest emits only after both sources have emitted, so without startWith the
        // switch would not update until both settings had changed. For example, sound on and
        // vibrate off gives true, so the switch is enabled.
        SettingChangedEvent soundEvent = new SettingChangedEvent(Settings.SEIZURE_NOTIFICATION_SOUND, settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_SOUND).toString());
        SettingChangedEvent vibrateEvent = new SettingChangedEvent(Settings.SEIZURE_NOTIFICATION_VIBRATE, settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_VIBRATE).toString());

        // Enabled if either setting is on, and disabled only when both are off. The stream of an
        // earlier bind is disposed first.
        cancelSoundVibrationDisposable();
        soundVibrationDisposable = Observable.combineLatest(
                settingsManager.getSettingChangedEvents(Settings.SEIZURE_NOTIFICATION_SOUND).startWith(soundEvent),
                settingsManager.getSettingChangedEvents(Settings.SEIZURE_NOTIFICATION_VIBRATE).startWith(vibrateEvent),
                (sound, vibration) -> sound.isEnabled() || vibration.isEnabled())
                .observeOn(schedulers.mainThread())
                .subscribe((enabled) -> {
                    setEnabled(enabled);
                });
    }

    /**
     * The null check covers a preference that was never bound and repeated calls from a bind,
     * onDetached and onPrepareForRemoval.
     */
    private void cancelSoundVibrationDisposable() {
        if (soundVibrationDisposable != null) {
            soundVibrationDisposable.dispose();
            soundVibrationDisposable = null;
        }
    }

    @Override
    public void onDetached() {
        // The stream is disposed before super runs, so no later setting change can call setEnabled
        // on a detached preference.
        cancelSoundVibrationDisposable();
        super.onDetached();
    }

    @Override
    protected void onPrepareForRemoval() {
        cancelSoundVibrationDisposable();
        super.onPrepareForRemoval();
    }
}
