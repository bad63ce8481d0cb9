// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): every event, user
// property and screen it is given goes to the log instead of the Firebase backend.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every caller shares one instance, and each method only writes a line to the SLF4J logger, so
 * nothing is sent or stored.
 */
public final class FirebaseAnalytics {

    private static final Logger LOGGER = LoggerFactory.getLogger(FirebaseAnalytics.class);
    /**
     * Created lazily by getInstance; the synchronized method keeps two threads from each creating
     * one.
     */
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is not used: any context gets the same instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // TreeMap sorts by key, so parameters put in as b=2 then a=1 are logged as {a=1, b=2}.
        Map<String, Object> values = new TreeMap<>();
        // A null bundle logs the event with an empty map, {}.
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        LOGGER.info("Analytics event {} {}", name, values);
    }

    public void setUserId(String id) {
        LOGGER.info("Analytics user id {}", id);
    }

    public void setUserProperty(String name, String value) {
        LOGGER.info("Analytics user property {}={}", name, value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // A null screenClassOverride shows as "null" in the message.
        LOGGER.info("Analytics screen {} ({}) in {}", screenName, screenClassOverride, activity);
    }
}
