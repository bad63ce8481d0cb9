/*
 * Unchecked error raised for malformed windows, overfull samples and consumer failures.
 */
package com.belravik.detection.engine;

public class DetectionEngineException extends RuntimeException {

    public DetectionEngineException(String message) {
        super(message);
    }

    public DetectionEngineException(String message, Throwable e) {
        super(message, e);
    }
}
