package com.belravik.v2.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Vibrates once, or repeatedly while vibration is switched on, and reports whether it is on.
 */
@Singleton
public class VibrationUtils {

    /**
     * Wait, vibrate and pause in milliseconds; the whole pattern repeats until switched off.
     */
    private static final long[] VIBRATION_PATTERN = {0, 1000, 1000};

    private final Vibrator vibrator;
    private final BehaviorSubject<Boolean> vibrationStatusSubject = BehaviorSubject.createDefault(false);
    private boolean vibrationEnabled = false;

    @Inject
    public VibrationUtils(Context context) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrateFor(int millis, Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public void setVibrationEnabled(boolean enabled) {
        // Acting only on a change keeps a second enable from restarting the pattern.
        if (this.vibrationEnabled != enabled) {
            if (enabled) {
                vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0));
            } else {
                vibrator.cancel();
            }
            this.vibrationEnabled = enabled;
            this.vibrationStatusSubject.onNext(enabled);
        }
    }

    /**
     * Starts with false and replays the latest state to each new subscriber.
     */
    public Observable<Boolean> observeVibrationStatus() {
        return this.vibrationStatusSubject
                .distinctUntilChanged();
    }
}
