/*
 * Keeps a shared map of string metadata that is attached to captures. The fixed app-version,
 * model, phone and time-zone entries are set once in the constructor, and every SharedPreferences
 * entry is added after them. A registered listener copies all preferences in again whenever any
 * one of them changes. getMetaData returns a new copy of the map with the device id added, so
 * changes to the returned map never reach the shared one.
 */
package com.belravik.v2.capture;

import android.content.SharedPreferences;

import com.belravik.v2.device.Device;
import com.belravik.v2.scoring.TensorflowModelManager;
import com.belravik.v2.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class CaptureMetaDataProvider {

  private static final Logger LOGGER = LoggerFactory.getLogger(CaptureMetaDataProvider.class);
  private static final String APP_VERSION = "app_version";
  private static final String MODEL_VERSION = "model_version";
  private static final String PHONE_MODEL = "phone_model";
  private static final String DEVICE_ID = "device_id";
  private static final String TIMEZONE = "timezone";
  /**
   * A concurrent map because the preference listener can write while getMetaData copies the map on
   * another thread. Entries are only ever put, never removed, so a preference that is deleted
   * keeps its last value here.
   */
  private Map<String, String> defaultMetaData = new ConcurrentHashMap<>();

  // kept in a field, SharedPreferences only holds its listeners weakly
  private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
      (pref, key) -> addPreferencesToMetaData(pref);

  @Inject
  public CaptureMetaDataProvider(SharedPreferences preferences, TensorflowModelManager modelManager) {
    addMetaData(APP_VERSION, "2.0.439");
    addMetaData(MODEL_VERSION, String.valueOf(modelManager.getLastUpdateTimestamp()));
    addMetaData(PHONE_MODEL, AppUtils.getPhoneModel());
    addMetaData(TIMEZONE, TimeZone.getDefault().getID());

    // Preferences are added after the fixed entries, so a preference whose key matches one of
    // those keys replaces its value.
    addPreferencesToMetaData(preferences);
    preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
  }

  private void addPreferencesToMetaData(SharedPreferences preferences) {
    LOGGER.debug("Adding preferences to meta data...");
    if (preferences != null && MapUtils.isNotEmpty(preferences.getAll())) {
      for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
        LOGGER.debug("Adding preference with key {}", entry.getKey());
        // Each value is turned into a string by String.valueOf, so an int preference of 5 is
        // stored as "5".
        addMetaData(entry.getKey(), String.valueOf(entry.getValue()));
      }
    } else {
      LOGGER.debug("No preferences found to add to meta data");
    }
  }

  private void addMetaData(String key, String value) {
    defaultMetaData.put(key, value);
  }

  public Map<String, String> getMetaData(Device device) {
    HashMap<String, String> metaData = new HashMap<>(defaultMetaData);
    // Put after the copy is made, so device_id always overrides a preference with the same key.
    metaData.put(DEVICE_ID, device.getId());
    return metaData;
  }
}
