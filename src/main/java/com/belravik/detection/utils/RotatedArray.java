/*
 * Fixed-size ring buffer of ints. append overwrites the oldest slot once the buffer is full.
 * getPreviousElements(n) walks backwards from the write index, newest first. Slots never written
 * read as 0, and an n larger than the length repeats values.
 */
package com.belravik.detection.utils;

public class RotatedArray {

    private int[] elements;
    private int index;

    public RotatedArray() {
        this(10);
    }

    public RotatedArray(int length) {
        elements = new int[length];
        index = 0;
    }

    public void append(int element) {
        elements[index] = element;
        index = (index + 1) % elements.length;
    }

    public int[] getPreviousElements(int n) {
        int currentIndex = index;
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            currentIndex--;
            if (currentIndex < 0) {
                currentIndex += elements.length;
            }
            result[i] = elements[currentIndex];
        }

        return result;
    }
}
