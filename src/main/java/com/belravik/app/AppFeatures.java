/*
 * Stores flags taken from the server account as booleans in the default SharedPreferences and
 * reads them back. initializeFeatures reads the video flag from the account, writes it through
 * setFeature and applies the edit once at the end. setFeature also forces a linked preference to
 * false whenever a feature is turned off. isEnabled returns true only when the key is present and
 * stored as true.
 */
package com.belravik.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.belravik.api.client.android.model.Account;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Supports client-side features
 */
@Deprecated
public class AppFeatures
{
	public static final String VIDEO_FEATURE = "feature_video";

	private static final Map<String, String> linkedPreferences;


	static
	{
		linkedPreferences = new HashMap<>();
		// Links the video flag to the recording preference, so turning video off also turns
		// recording off.
		linkedPreferences.put(VIDEO_FEATURE, "key_recording_enabled");
	}


	public static boolean isEnabled(String feature, SharedPreferences preferences)
	{
		// A missing key gives false, the same as a key stored as false.
		return preferences.contains(feature) && preferences.getBoolean(feature, false);
	}

	public static boolean isEnabled(String feature, Context context)
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		return sharedPreferences.contains(feature) && sharedPreferences.getBoolean(feature, false);
	}

	public static void initializeFeatures(Account account, Context context)
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		// When the account has no features object, nothing is written and any flag already stored
		// keeps its old value.
		if (account.getFeatures() != null)
		{
			// Initialize VIDEO_FEATURE
			String videoFeatureString = account.getFeatures().getFeatureVideo();
			// A null or blank string gives false; otherwise Boolean.valueOf returns true only for
			// "true" in any letter case, so "yes" or "1" gives false.
			boolean videoFeature = StringUtils.isBlank(videoFeatureString) ? false : Boolean.valueOf(videoFeatureString);
			setFeature(editor, VIDEO_FEATURE, videoFeature);
		}
		editor.apply();
	}


	private static void setFeature(SharedPreferences.Editor editor, String feature, boolean enabled)
	{
		editor.putBoolean(feature, enabled);
		// Runs only when the feature is turned off; turning it on leaves the linked preference
		// unchanged.
		if (linkedPreferences.containsKey(feature) && !enabled)
		{
			editor.putBoolean(linkedPreferences.get(feature), false);
		}
	}

}
