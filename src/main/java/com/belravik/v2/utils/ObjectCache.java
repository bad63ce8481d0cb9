/*
 * Keeps one object of a fixed class as JSON in its own SharedPreferences file, stored under a key
 * equal to the cache name. store overwrites that entry, read parses it back or yields null, and
 * clear empties the whole file.
 */
package com.belravik.v2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjectCache<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ObjectCache.class);
    private final String cacheName;
    private final Class<T> objectType;
    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    public ObjectCache(String cacheName, Class<T> objectType, Context context, Gson gson) {
        this.cacheName = cacheName;
        this.objectType = objectType;
        this.sharedPreferences = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public void store(T object) {
        sharedPreferences.edit().putString(cacheName, gson.toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored, when the text is blank, or when parsing fails; failures
     * are logged, not thrown.
     */
    public T read() {
        T object = null;
        try {
            String json = sharedPreferences.getString(cacheName, null);
            if (StringUtils.isNotBlank(json)) {
                object = gson.fromJson(json, objectType);
            }
        } catch (Exception e) {
            LOGGER.error("Could not read value from object cache {}", cacheName, e);
        }
        return object;
    }

    public void clear() {
        // clear() removes every key in the file named cacheName, not just the cached entry.
        sharedPreferences.edit().clear().apply();
    }
}
