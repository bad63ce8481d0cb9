package com.belravik.detection.model;

import com.belravik.detection.engine.DataChannelSample;

public interface PredictionModel extends AutoCloseable {

    /**
     * Match the specified DataChannelSample using the current model.
     */
    public ModelResult match(DataChannelSample sample);

    /**
     * Variant that also receives the channel's earlier match counts.
     */
    public ModelResult match(DataChannelSample sample, int[] previousMatches);
}
