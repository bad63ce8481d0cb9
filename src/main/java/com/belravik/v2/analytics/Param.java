package com.belravik.v2.analytics;

/**
 * One named value sent with an analytics event.
 */
public class Param {

    private static final String VALUE = "value";

    private final String name;
    private final String value;

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * A param under the generic name "value".
     */
    public static Param value(String value) {
        return new Param(VALUE, value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
