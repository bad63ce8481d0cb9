package com.belravik.v2.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.belravik.R;
import com.belravik.v2.app.AppService;

import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens, the settings rows and the background service.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * The navigation controller of the activity's main nav host. The context must belong to that
     * activity (directly or wrapped).
     */
    public static NavController getNavigation(Context context) {
        return Navigation.findNavController(requireActivity(context), R.id.main_nav_host_fragment);
    }

    /**
     * Unwraps context wrappers until the activity is found.
     *
     * @throws IllegalStateException when the context does not belong to an activity
     */
    public static Activity requireActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("Context " + context + " does not belong to an activity");
    }

    public static void openUrlInBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getPhoneModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isAppInBackground(AppService service) {
        return isAppInBackground((Context) service);
    }

    /**
     * True unless this app's process is running at foreground importance (an activity is
     * visible); also true when the process is not listed.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * Developer switch for the verbose per-packet and per-score trace logging; off in builds.
     */
    public static boolean isDataTracingEnabled() {
        return false;
    }
}
