/*
 * Thin logging wrapper that puts the logger name in front of each message and forwards it to
 * Timber at the chosen Android priority. It also turns SLF4J-style {} placeholders into printf %s.
 */
package com.belravik.v2;

import android.util.Log;

import timber.log.Timber;

public class LogService {

    private String loggerName;

    private LogService(String loggerName) {
        this.loggerName = loggerName;
    }

    public static LogService getService(Class _class) {
        return getService(_class.getSimpleName());
    }

    public static LogService getService(String tag) {
        return new LogService(tag);
    }

    private void log(int priority, String format, Throwable t, Object... args) {

        // For example, loggerName Scanner and the format "got {} bytes" become "[Scanner] got %s
        // bytes", which Timber then fills from args.
        String finalFormat = "[" + loggerName + "] " + format;

        // Timber uses printf format, so {} -> %s
        finalFormat = finalFormat.replace("{}", "%s");

        Timber.log(priority, t, finalFormat, args);

    }

    public void debug(String format, Object... args) {
        log(Log.DEBUG, format, null, args);
    }

    public void info(String format, Object... args) {
        log(Log.INFO, format, null, args);
    }

    public void warn(String format, Object... args) {
        log(Log.WARN, format, null, args);
    }

    /**
     * The overloads that take a Throwable hand it to Timber, so its stack trace is logged together
     * with the message.
     */
    public void warn(String format, Throwable t, Object... args) {
        log(Log.WARN, format, t, args);
    }

    public void error(String format, Object... args) {
        log(Log.ERROR, format, null, args);
    }

    public void error(String format, Throwable t, Object... args) {
        log(Log.ERROR, format, t, args);
    }

}
