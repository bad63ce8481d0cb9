/*
 * Sends throwables to Firebase Crashlytics, except connectivity failures such as an unknown host,
 * timeouts, interrupted I/O, refused connections or no route, which go only to the Timber log.
 * isBlackListed makes that choice and also looks through RuntimeException wrappers. The
 * constructor sets the build flavor and version code keys once for every later report. logError
 * adds the current default locale just before each record.
 */
package com.belravik.error;

import android.content.Context;

import com.belravik.v2.auth.AuthenticationManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ErrorHandler {

    private final Context context;
    private final AuthenticationManager authenticationManager;
    private final Gson gson;
    private final FirebaseCrashlytics firebaseCrashlytics;

    private final boolean isCrashlyticsEnabled;

    @Inject
    public ErrorHandler(Context context,
                        AuthenticationManager authenticationManager,
                        Gson gson) {
        this.context = context;
        this.authenticationManager = authenticationManager;
        this.gson = gson;

        this.firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        this.isCrashlyticsEnabled = true;

        this.firebaseCrashlytics.setCustomKey("Build flavor", "brainlink");
        this.firebaseCrashlytics.setCustomKey("VersionCode", String.valueOf(1755868148));
    }

    public void logError(Throwable throwable) {
        if (isCrashlyticsEnabled) {
            if (isBlackListed(throwable)) {
                Timber.e(throwable);
                return;
            }

            // Set on each call rather than in the constructor, so a locale change after startup
            // shows up on the next report.
            firebaseCrashlytics.setCustomKey("Locale", Locale.getDefault().toString());

            firebaseCrashlytics.recordException(throwable);
        } else {
            // Only log to console when not using firebase
            Timber.e(throwable);
        }
    }

    private boolean isBlackListed(Throwable throwable) {
        // Recursion continues only through RuntimeException causes.
        // RuntimeException(RuntimeException(ConnectException)) is filtered. A plain IOException
        // wrapping an UnknownHostException is not a RuntimeException, so the check stops there and
        // the exception is recorded.
        return throwable instanceof UnknownHostException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof InterruptedIOException ||
                throwable instanceof NoRouteToHostException ||
                throwable instanceof ConnectException ||
                (throwable instanceof RuntimeException &&
                        throwable.getCause() != null &&
                        isBlackListed(throwable.getCause()));
    }
}
