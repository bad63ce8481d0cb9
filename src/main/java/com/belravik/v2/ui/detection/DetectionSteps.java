/*
 * Detection steps with the child index each shows; the first two share child 0.
 */
package com.belravik.v2.ui.detection;

public enum DetectionSteps {

    DETECTING(0),
    DETECTION_STARTED(0),
    DETECTION_ENDED(1);

    private int viewIndex;

    DetectionSteps(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public int getViewIndex() {
        return viewIndex;
    }

}
