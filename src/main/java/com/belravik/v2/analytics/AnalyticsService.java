/*
 * Collects analytics events, user profile data, caught exceptions and screen views from the app
 * and passes each to the matching Firebase Analytics or Crashlytics instance. The constructor gets
 * both Firebase instances and tags every later crash report with fixed build keys. After
 * construction the public methods can be called in any order.
 */
package com.belravik.v2.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.belravik.api.client.android.model.Account;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AnalyticsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AnalyticsService.class);

    private final FirebaseAnalytics firebaseAnalytics;
    private final FirebaseCrashlytics firebaseCrashlytics;

    @Inject
    public AnalyticsService(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("BuildFlavor", "brainlink");
        // Crashlytics custom keys are stored as strings, so the numeric version code is turned
        // into its decimal text.
        firebaseCrashlytics.setCustomKey("VersionCode", String.valueOf(1755868148));
    }

    /**
     * A null or empty params array logs the event with an empty bundle. Each param is stored as a
     * string under its own name, so a name repeated later overwrites the earlier value in the
     * bundle.
     */
    public void event(Event eventName, Param... params) {
        Bundle bundle = new Bundle();
        if (params != null && params.length > 0) {
            for (Param param : params) {
                bundle.putString(param.getName(), param.getValue());
            }
        }

        // Locale.ROOT makes the lowercasing the same on every device locale, so
        // Event.SEIZURE_START is always logged as "seizure_start".
        firebaseAnalytics.logEvent(eventName.name().toLowerCase(Locale.ROOT), bundle);
    }

    /**
     * Subscription details take precedence over the plain subscription field. If neither is set,
     * the "subscription" property is left as it was.
     */
    public void setProfile(Account account) {
        try {
            firebaseAnalytics.setUserId(account.getAlias());
            firebaseAnalytics.setUserProperty("alias", account.getAlias());
            if (account.getSubscriptionDetails() != null
                    && account.getSubscriptionDetails().getSubscriptionType() != null) {
                firebaseAnalytics.setUserProperty(
                        "subscription",
                        account.getSubscriptionDetails().getSubscriptionType().getValue());
            } else if (account.getSubscription() != null) {
                firebaseAnalytics.setUserProperty(
                        "subscription", account.getSubscription().getValue());
            }

            // Any exception, including one from a null account, is logged and not rethrown.
            // Properties already set before the failure stay set.
            firebaseCrashlytics.setUserId(account.getAlias());
        } catch (Exception ex) {
            LOGGER.error("Error setting profile information for analytics", ex);
        }
    }

    public void error(Throwable error) {
        firebaseCrashlytics.recordException(error);
    }

    public void trackScreen(
            Activity activity,
            String screenName,
            @SuppressWarnings("rawtypes") Class screenClass) {
        // The fully qualified class name is passed as the screen class.
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass.getName());
    }
}
