/*
 * Converts between threetenbp Instants and long epoch timestamps whose unit is inferred from their
 * digit count. A value with as many digits as the current epoch-second value is read as seconds.
 * Each extra digit moves one decimal place finer: millis have three more digits, nanos nine more.
 */
package com.belravik.v2.utils;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoField;

public class NanoTimestamp {

    /**
     * Computed once at class load from the UTC clock; a 10-digit epoch second gives 10 here and 13
     * for MILLIS_NUMBER_OF_DIGITS.
     */
    private static final int SECONDS_NUMBER_OF_DIGITS = getNumberOfDigits(Instant.now(Clock.systemUTC()).getEpochSecond());
    private static final int MILLIS_NUMBER_OF_DIGITS = SECONDS_NUMBER_OF_DIGITS + "000".length();

    public static Instant fromNanoSeconds(long nanoseconds) {
        return toInstant(nanoseconds);
    }

    public static Instant toInstant(long nanoseconds) {
        int numberOfDigits = getNumberOfDigits(nanoseconds);
        // With 10 seconds digits, a 13-digit value gives scale 3. For example, 1234567890123
        // splits into seconds 1234567890 and nanos 123 × 10^6 = 123000000. A value with fewer
        // digits than seconds gives a negative scale.
        int numberOfDigitsScale = numberOfDigits - SECONDS_NUMBER_OF_DIGITS;
        if (numberOfDigitsScale != 0) {
            long seconds = (long) (nanoseconds * Math.pow(10, numberOfDigitsScale * -1));
            long nanos = (long) ((nanoseconds - (long) (seconds * Math.pow(10, numberOfDigitsScale))) * Math.pow(10, 9 - numberOfDigitsScale));
            return Instant.ofEpochSecond(seconds, nanos);
        }
        return Instant.ofEpochSecond(nanoseconds);
    }

    public static long toNanoSeconds(Instant instant) {
        // Epoch seconds times 10^9 plus the nano-of-second; 2 s and 5 ns give 2000000005.
        long nanoseconds = (long) (instant.getEpochSecond() * Math.pow(10, 9));
        nanoseconds += instant.getLong(ChronoField.NANO_OF_SECOND);
        return nanoseconds;
    }

    public static Instant getNanoTimestamp() {
        return Instant.now().plusNanos(1);
    }

    public static Instant getNanoTimestamp(Instant from) {
        return from.plusNanos(1);
    }

    public static boolean sameMillis(long ts1, long ts2) {
        // Cuts each value down to its leading MILLIS_NUMBER_OF_DIGITS digits, so values in
        // different units compare at millisecond precision. For example, the microsecond value
        // 1234567890123456 becomes 1234567890123, which equals the same instant in millis.
        ts1 = (long) (ts1 / Math.pow(10, getNumberOfDigits(ts1) - MILLIS_NUMBER_OF_DIGITS));
        ts2 = (long) (ts2 / Math.pow(10, getNumberOfDigits(ts2) - MILLIS_NUMBER_OF_DIGITS));
        return ts1 == ts2;
    }

    public static boolean sameMillis(String ts1, String ts2) {
        // Instant.parse takes ISO-8601 instant text ending in Z and throws on anything else.
        return sameMillis(Instant.parse(ts1), Instant.parse(ts2));
    }

    public static boolean sameMillis(Instant ts1, Instant ts2) {
        // toEpochMilli drops the sub-millisecond nanos, so two instants inside the same
        // millisecond compare equal.
        return ts1.toEpochMilli() == ts2.toEpochMilli();
    }

    private static int getNumberOfDigits(long timestamp) {
        return Long.toString(timestamp).length();
    }
}
