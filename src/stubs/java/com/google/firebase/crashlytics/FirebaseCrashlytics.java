// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): keys, user id and
// recorded exceptions go to the log instead of the crash-report backend.
package com.google.firebase.crashlytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FirebaseCrashlytics {

    private static final Logger LOGGER = LoggerFactory.getLogger(FirebaseCrashlytics.class);
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        LOGGER.info("Crashlytics key {}={}", key, value);
    }

    public void setUserId(String identifier) {
        LOGGER.info("Crashlytics user id {}", identifier);
    }

    public void recordException(Throwable throwable) {
        LOGGER.error("Crashlytics recorded exception", throwable);
    }
}
