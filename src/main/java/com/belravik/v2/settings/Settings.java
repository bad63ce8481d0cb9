/*
 * Maps each known setting to its SharedPreferences key and to a pair of read and write functions
 * that convert between the stored type and a string. Every value passes through the app as a
 * string: boolean settings read as "true" or "false" and default to false when absent, while the
 * light duration reads as a raw string that defaults to "10". Settings.get resolves a key back to
 * its constant, which the manager uses for preference-change callbacks and API names.
 */
package com.belravik.v2.settings;

import android.content.SharedPreferences;

import java.util.EnumSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Settings {
	
	/*
	 * Settings values
	 */
	ENABLE_VIDEO(SettingKeys.VIDEO, 
			Settings.booleanReadFunction(SettingKeys.VIDEO),
			Settings.booleanWriteFunction(SettingKeys.VIDEO)),
	SHOW_EEG_GRAPH(SettingKeys.EEG_GRAPH, 
			Settings.booleanReadFunction(SettingKeys.EEG_GRAPH),
			Settings.booleanWriteFunction(SettingKeys.EEG_GRAPH)),
	SEIZURE_NOTIFICATION_LIGHT(SettingKeys.FLASHLIGHT, 
			Settings.booleanReadFunction(SettingKeys.FLASHLIGHT),
			Settings.booleanWriteFunction(SettingKeys.FLASHLIGHT)),
	/**
	 * This is the only string-typed setting, so callers parse it themselves; for example,
	 * getIntSetting turns the default "10" into 10.
	 */
	SEIZURE_NOTIFICATION_LIGHT_DURATION(SettingKeys.LIGHT_DURATION, 
			Settings.stringReadFunction(SettingKeys.LIGHT_DURATION, "10"),
			Settings.stringWriteFunction(SettingKeys.LIGHT_DURATION)),
	SEIZURE_NOTIFICATION_VIBRATE(SettingKeys.VIBRATE, 
			Settings.booleanReadFunction(SettingKeys.VIBRATE),
			Settings.booleanWriteFunction(SettingKeys.VIBRATE)),
	SEIZURE_NOTIFICATION_SOUND(SettingKeys.SOUND, 
			Settings.booleanReadFunction(SettingKeys.SOUND),
			Settings.booleanWriteFunction(SettingKeys.SOUND)),
	SEIZURE_NOTIFICATION_AWARENESS_TEST(SettingKeys.AWARENESS_TEST, 
			Settings.booleanReadFunction(SettingKeys.AWARENESS_TEST),
			Settings.booleanWriteFunction(SettingKeys.AWARENESS_TEST)),
	SCREEN_ALWAYS_ON(SettingKeys.SCREEN_ALWAYS_ON, 
			Settings.booleanReadFunction(SettingKeys.SCREEN_ALWAYS_ON),
			Settings.booleanWriteFunction(SettingKeys.SCREEN_ALWAYS_ON)),
	UPLOAD_WIFI_ONLY(SettingKeys.UPLOAD_WIFI_ONLY,
			Settings.booleanReadFunction(SettingKeys.UPLOAD_WIFI_ONLY),
			Settings.booleanWriteFunction(SettingKeys.UPLOAD_WIFI_ONLY));

	private static final Logger LOGGER = LoggerFactory.getLogger(Settings.class);
	
	private String key;
	private ReadSettingsFunction readFunction;
	private WriteSettingsFunction writeFunction;

	/**
	 * Runs a linear, case-insensitive search over all constants; an unmatched or null key throws
	 * IllegalArgumentException, which the manager's listener and API load catch so they can skip
	 * unknown keys.
	 */
	public static Settings get(String key) {
		for (Settings setting: EnumSet.allOf(Settings.class)) {
			if (setting.getKey().equalsIgnoreCase(key)) {
				return setting;
			}
		}
		throw new IllegalArgumentException(String.format("Key %s is not a known setting. Add it to the SettingKeys and to the Settings enum", key));
	}

	Settings(String key, ReadSettingsFunction readFunction, WriteSettingsFunction writeFunction) {
		this.key = key;
		this.readFunction = readFunction;
		this.writeFunction = writeFunction;
	}

	public String getKey() {
		return key;
	}

	public ReadSettingsFunction getReadFunction() {
		return readFunction;
	}

	public WriteSettingsFunction getWriteFunction() {
		return writeFunction;
	}

	public interface ReadSettingsFunction {
		String apply(SharedPreferences preferences);
	}

	public interface WriteSettingsFunction {
		/**
		 * Returns the result of SharedPreferences.Editor.commit, which is true when the write was
		 * stored.
		 */
		Boolean apply(SharedPreferences preferences, String value);
	}

	private static ReadSettingsFunction booleanReadFunction(String key) {
		return preferences -> Boolean.toString(preferences.getBoolean(key, false));
	}

	private static WriteSettingsFunction booleanWriteFunction(String key) {
		return (preferences, value) -> {
			SharedPreferences.Editor editor = preferences.edit();
			// Boolean.parseBoolean stores false for any text other than "true" (case ignored), for
			// example "yes" or null.
			editor.putBoolean(key, Boolean.parseBoolean(value));
			return editor.commit();
		};
	}

	private static ReadSettingsFunction stringReadFunction(String key, String defaultValue) {
		return preferences -> preferences.getString(key, defaultValue);
	}

	private static WriteSettingsFunction stringWriteFunction(String key) {
		return (preferences, value) -> {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			return editor.commit();
		};
	}

}
