/*
 * Stores a match count, a probability, earlier match counts and a threshold. A positive detection
 * is decided by adding the current count to the first two earlier counts and comparing the sum
 * with the threshold.
 */
package com.belravik.detection.model;

public class Prediction {
    private int matches;
    private float probability;
    private final int[] previousMatches;
    private double threshold;

    public Prediction(int matches, float probability, int[] previousMatches, double threshold) {
        this.matches = matches;
        this.probability = probability;
        this.previousMatches = previousMatches;
        this.threshold = threshold;
    }

    public Prediction(int matches, int[] previousMatches, double threshold) {
        this(matches, 0.0f, previousMatches, threshold);
    }

    public Prediction(float probability, int[] previousMatches, double threshold) {
        // The probability is turned into a count of 1 above 0.5, and 0 otherwise: 0.7 gives 1, 0.5
        // gives 0.
        this(probability > 0.5 ? 1: 0, probability, previousMatches, threshold);
    }

    public double getThreshold() {
        return threshold;
    }

    public int getMatches() {
        return matches;
    }

    public float getProbability() {
        return probability;
    }

    public int[] getPreviousMatches() {
        return previousMatches;
    }

    /**
     * Positive when the current matches plus the two most recent previous matches reach the threshold.
     */
    public boolean isPositiveDetection() {
        // Example: matches 1, previousMatches [1,0,1] and threshold 2 give 1+1+0 = 2, which is
        // positive.
        int previousMatches = getNbPreviousMatches(this.previousMatches, 2);
        return (this.matches + previousMatches) >= getThreshold();
    }

    private int getNbPreviousMatches(int[] previousMatches, int count) {
        int sum = 0;
        // Arrays shorter than count add only what they hold, so an empty array adds 0.
        for (int i = 0; i < Math.min(count, previousMatches.length); i++) {
            sum += previousMatches[i];
        }
        return sum;
    }

    public String toString() {
        // Calls isPositiveDetection, so the printed outcome always uses the current threshold and
        // counts.
        return String.format("Threshold: %s, Score: %s => %s", threshold, matches, isPositiveDetection());
    }

    public void setProbability(float value){
        this.probability = value;
    }

}
