/*
 * Application class whose onCreate sets up logging and dev tools, installs a global RxJava error
 * handler, builds the AppComponent and injects itself, then styles every activity created
 * afterwards. Injecting the three fields makes the graph construct the component manager,
 * analytics service and connection manager at startup, so device status watching begins here. The
 * component is kept in a static field that other classes read through component().
 */
package com.belravik.v2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.work.Configuration;

import com.belravik.R;
import com.belravik.app.DevTools;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.device.DeviceConnectionManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreApp extends Application implements LifecycleObserver, Configuration.Provider {

    /**
     * Instance field assigned at the start of onCreate; any use before that throws
     * NullPointerException.
     */
    private Logger LOGGER;

    private static AppComponent component;
    @Inject
    AppComponentManager appComponentManager;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    DeviceConnectionManager deviceConnectionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        LOGGER = LoggerFactory.getLogger(CoreApp.class);
        LOGGER.debug("Application - onCreate()");
        DevTools.setup(this);

        LOGGER.debug("System locale: {}", Locale.getDefault().toString());
        LOGGER.debug("App locale: {}", getApplicationContext().getResources().getConfiguration().locale);

        // Errors that RxJava cannot deliver to a subscriber come here and are only logged instead
        // of crashing the process. The handler is installed before the component is built, so
        // errors from subscriptions made during injection are covered too.
        RxJavaPlugins.setErrorHandler(e -> {
            LOGGER.error("Caught RX error", e);
        });

        // Create app dependency injection component
        component = AppComponent.create(this);

        // inject the app's dependencies
        component.inject(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Window window = activity.getWindow();
                View rootView = window.getDecorView().getRootView();
                // The dark primary color fills the strip left uncovered by the top padding applied
                // below.
                rootView.setBackgroundColor(ContextCompat.getColor(activity, R.color.epi_primary_dark));
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    // Only status bar insets are used and the bottom is 0, so a 63 px status bar
                    // gives top padding 63 and no bottom padding. The insets are returned
                    // unconsumed, so child views still receive them.
                    v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, 0);
                    return insets;
                });
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) { }

            @Override
            public void onActivityResumed(@NonNull Activity activity) { }

            @Override
            public void onActivityPaused(@NonNull Activity activity) { }

            @Override
            public void onActivityStopped(@NonNull Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {}
        });

    }

    @Override
    public void onTerminate() {
        // Clears the static reference so component() returns null after shutdown; Android calls
        // onTerminate only in emulated process environments.
        component = null;
        super.onTerminate();
    }

    /**
     * WorkManager initialises on demand from this configuration the first time it is asked for,
     * which the graph built in onCreate already does.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Null before onCreate has run and after onTerminate.
     */
    public static AppComponent component() {
        return component;
    }
}
