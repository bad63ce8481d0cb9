/*
 * Pairs each message kind with a color resource for the snackbar background and a display
 * duration. All three kinds use Snackbar.LENGTH_LONG, so they differ only by color.
 */
package com.belravik.v2.app;

import com.belravik.R;
import com.google.android.material.snackbar.Snackbar;

public enum FeedbackMessageType {

    INFO(R.color.snackbar_info, Snackbar.LENGTH_LONG),
    SUCCESS(R.color.snackbar_success, Snackbar.LENGTH_LONG),
    ERROR(R.color.snackbar_error, Snackbar.LENGTH_LONG);

    private int color;
    private int length;

    FeedbackMessageType(int color, int length) {
        this.color = color;
        this.length = length;
    }

    public int getColor() {
        return color;
    }

    public int getLength() {
        return length;
    }
}
