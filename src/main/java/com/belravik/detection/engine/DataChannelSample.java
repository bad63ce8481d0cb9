/*
 * Holds one channel's values for one window in a fixed-size array, filled in order by append, plus
 * the window start time and the channel index.
 */
package com.belravik.detection.engine;

import org.joda.time.Instant;

public class DataChannelSample {
    private final Object SEMAPHORE = new Object();
    private int index = 0;
    private Instant timestamp;
    private int channel;
    private double[] data;

    public DataChannelSample(Instant timestamp, int channel, double[] data) {
        this.timestamp = timestamp;
        this.channel = channel;
        this.data = data;
    }

    /**
     * Returns this so calls can chain, and throws once the array is full. getData returns the same
     * array, including slots not yet written.
     */
    public DataChannelSample append(double value) {
        synchronized (SEMAPHORE) {
            if (this.index < data.length) {
                data[index++] = value;
            } else {
                throw new DetectionEngineException("DataChannelSample full, cannot add at index " + this.index + ", max length " + data.length);
            }
            return this;
        }
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public int getChannel() {
        return channel;
    }

    public double[] getData() {
        return data;
    }
}
