/*
 * Unchecked exception raised when a required node cannot be found in the TensorFlow graph.
 */
package com.belravik.v2.scoring;

public class TensorflowEngineException extends RuntimeException {

    public TensorflowEngineException(String message) {
        super(message);
    }

    public TensorflowEngineException(String message, Throwable cause) {
        super(message, cause);
    }

}
