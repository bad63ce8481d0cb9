/*
 * Gives the Application a setup hook whose body does nothing.
 */
package com.belravik.app;

import android.app.Application;

public class DevTools {
    public static void setup(Application application) {
    }
}
