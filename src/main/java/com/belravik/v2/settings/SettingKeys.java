/*
 * Holds the SharedPreferences keys, which Settings binds to its constants and which also serve as
 * the preference names sent to and matched from the remote API.
 */
package com.belravik.v2.settings;

public class SettingKeys {
	
	/*
	 * Setting keys
	 */
	public static final String VIDEO = "key_recording_enabled";
	public static final String EEG_GRAPH = "key_eeg_graph";
	public static final String FLASHLIGHT = "key_flashlight";
	public static final String LIGHT_DURATION = "key_light_duration";
	public static final String VIBRATE = "key_vibrate";
	public static final String SOUND = "key_sound";
	public static final String AWARENESS_TEST = "key_awareness_test";
	public static final String SCREEN_ALWAYS_ON = "key_screen";
	public static final String UPLOAD_WIFI_ONLY = "key_upload_wifi_only";

}
