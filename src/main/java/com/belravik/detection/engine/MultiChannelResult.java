/*
 * Collects one ModelResult per input channel, in channel order, for a single window.
 * isPositiveDetection is true as soon as any of the chosen channels reports a positive prediction.
 * toString summarizes the window's timestamp, each channel's match count and each channel's
 * detection flag.
 */
package com.belravik.detection.engine;

import com.belravik.detection.model.ModelResult;
import com.belravik.detection.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.Instant;

public class MultiChannelResult implements DetectionResult {

    private List<ModelResult> channelResults;

    public MultiChannelResult(List<ModelResult> channelResults) {
        // A null list is rejected here, so the other methods can use channelResults without a null
        // check.
        Utils.notNull(channelResults, " The specified results cannot be null");
        this.channelResults = channelResults;
    }

    public MultiChannelResult() {
        this(new ArrayList<>());
    }

    public ModelResult getChannelResult(int channelIndex) {
        // Only the upper bound is checked here; a negative index is left to List.get to reject.
        if (channelIndex >= channelResults.size()) {
            throw new IndexOutOfBoundsException("Only " + channelResults.size() + " channels available, cannot get channel " + channelIndex);
        }
        return channelResults.get(channelIndex);
    }

    public List<ModelResult> getChannelResults() {
        return channelResults;
    }

    public int getChannels() {
        return this.channelResults.size();
    }

    /**
     * Produces the indices 0 through n-1, so the no-argument check covers every channel.
     */
    private int[] getAllChannels() {
        int[] out = new int[channelResults.size()];
        for (int i = 0; i < channelResults.size(); i++) {
            out[i] = i;
        }
        return out;
    }

    public boolean isPositiveDetection() {
        return isPositiveDetection(getAllChannels());
    }

    /**
     * Stops at the first positive channel; with no channels given, the result is false.
     */
    public boolean isPositiveDetection(int... channels) {
        for (int i : channels) {
            if (channelResults.get(i).getPrediction().isPositiveDetection()) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        if (channelResults == null || channelResults.isEmpty()) {
            return "MultiChannelResult{EMPTY}";
        }
        // The first channel's sample start time stands for the whole window, since the engine
        // gives every channel the same timestamp.
        Instant timestamp = channelResults.get(0).getDataSample().getTimestamp();

        double[] scores = new double[channelResults.size()];
        boolean[] detections = new boolean[channelResults.size()];
        for (int i = 0; i < channelResults.size(); i++) {
            scores[i] = channelResults.get(i).getPrediction().getMatches();
            detections[i] = channelResults.get(i).getPrediction().isPositiveDetection();
        }
        String scoreString = Arrays.toString(scores);
        String detectionString = Arrays.toString(detections);

        return "MultiChannelResult { " +
                "timestamp=" + timestamp.toDateTime() +
                ", channels=" + channelResults.size() +
                ", scores=" + scoreString +
                " detections=" +detectionString+" }";
    }

    /**
     * Overwrites the probability on every channel. isPositiveDetection does not read probability,
     * so this does not change it.
     */
    public void setProbability(float value){
        for(ModelResult mr : channelResults){
            mr.setProbability(value);
        }
    }

}
