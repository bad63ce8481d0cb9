package com.belravik.detection.engine;

/**
 * DetectionEngine is the API that receives continuous data points, classifies them and hands the
 * results to the consumer.
 */
public abstract class DetectionEngine {

    /**
     * Shared with subclasses, which hand it one MultiChannelResult per classified window of data
     * points.
     */
    protected final Consumer<MultiChannelResult> consumer;

    public DetectionEngine(Consumer<MultiChannelResult> consumer) {
        this.consumer = consumer;
    }

    /**
     * Accept and process a new dataPoint of data.
     *
     * @param dataPoint The new dataPoint that requires classification.
     */
    public abstract void accept(DataPoint dataPoint);

}
