/*
 * Argument guard: notNull throws IllegalArgumentException with the given message when passed null.
 */
package com.belravik.detection.utils;

public class Utils {
    public static void notNull(Object o, String errorMessage) {
        if (o == null) throw new IllegalArgumentException(errorMessage);
    }
}
