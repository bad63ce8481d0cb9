/*
 * Template for a one-shot prompt: requestUtility runs the request only while unmuted, and mutes
 * first, so repeat calls do nothing until unmute is called.
 */
package com.belravik.v2.utils;

import android.content.Context;

abstract class RequestUtility {

    abstract void mute();

    abstract void unmute();

    abstract boolean isMuted();

    abstract void requestUtilityIfPossible(Context context);

    public void requestUtility(Context context) {
        if(!this.isMuted()) {
            this.mute();
            this.requestUtilityIfPossible(context);
        }
    }
}
