package com.belravik.detection.process;

/**
 * Processes a value and returns the processed result.
 *
 * @param <T> type of the processed value
 */
public interface DataProcessor<T> {

    /**
     * Input and output share type T, so processors can be chained one after another.
     */
    T process(T dataPacket);

}
