/*
 * One timestamped reading across all channels, where data[i] holds channel i's value.
 */
package com.belravik.detection.engine;

import java.util.Arrays;

import org.joda.time.Instant;

public class DataPoint {
    private Instant timestamp;
    private double[] data;

    public DataPoint(Instant timestamp, double... data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    /**
     * The epoch-millisecond value is wrapped in a Joda Instant, so both constructors store the
     * same timestamp type.
     */
    public DataPoint(long epochMS, double... data) {
        this.timestamp = new Instant(epochMS);
        this.data = data;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public double[] getData() {
        return data;
    }

    public void setData(double[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DataPoint{" +
                "timestamp=" + timestamp +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
