/*
 * Pairs one channel's input sample with the prediction the model made for it; setProbability
 * writes through to that prediction.
 */
package com.belravik.detection.model;

import com.belravik.detection.engine.DataChannelSample;

public class ModelResult {
    private DataChannelSample dataSample;
    private Prediction prediction;

    public ModelResult(DataChannelSample dataSample, Prediction prediction) {
        this.dataSample = dataSample;
        this.prediction = prediction;
    }

    public DataChannelSample getDataSample() {
        return dataSample;
    }

    public Prediction getPrediction() {
        return prediction;
    }

    public void setProbability(float value){
        prediction.setProbability(value);
    }
}
