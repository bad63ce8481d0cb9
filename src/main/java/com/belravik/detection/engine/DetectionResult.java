/*
 * Contract for results that can report whether the detection was positive.
 */
package com.belravik.detection.engine;

public interface DetectionResult {

    boolean isPositiveDetection();

}
