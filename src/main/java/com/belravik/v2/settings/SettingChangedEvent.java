/*
 * Pairs a setting with its new string value, emitted by SettingsManager on each detected change;
 * isEnabled parses that value as a boolean.
 */
package com.belravik.v2.settings;

public class SettingChangedEvent {
	private Settings setting;
	private String value;
	
	public SettingChangedEvent(Settings setting, String value) {
		this.setting = setting;
		this.value = value;
	}

	public Settings getSetting() {
		return setting;
	}

	public String getValue() {
		return value;
	}

	public boolean isEnabled() {
		return Boolean.valueOf(value);
	}
}
