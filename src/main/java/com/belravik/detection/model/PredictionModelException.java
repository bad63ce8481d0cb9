/*
 * Unchecked error for failures raised by prediction models, with or without an underlying cause.
 */
package com.belravik.detection.model;

public class PredictionModelException extends RuntimeException{

    public PredictionModelException(String message, Throwable e) {
        super(message, e);
    }

    public PredictionModelException(String message) {
        super(message);
    }
}
