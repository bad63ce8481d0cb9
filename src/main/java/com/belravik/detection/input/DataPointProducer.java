package com.belravik.detection.input;

public interface DataPointProducer {

    /**
     * Start the producer.
     */
    void start();

}
