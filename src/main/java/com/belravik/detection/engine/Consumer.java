package com.belravik.detection.engine;

/**
 * Callback receiving results; the engine calls it once per processed window.
 */
public interface Consumer<T> {
    /**
     * Consume an object.
     *
     * @param t An object
     */
    void accept(T t);
}
