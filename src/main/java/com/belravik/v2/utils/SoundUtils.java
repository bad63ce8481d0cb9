/*
 * Plays bursts of notification beeps and, while sound is enabled, repeats a four-beep burst every
 * two seconds on the handler's thread. setSoundEnabled starts or stops that repeating callback and
 * pushes the new state to a BehaviorSubject. The subject starts at false and is exposed as an
 * observable of distinct states. The tone generator is static, so every instance and both burst
 * methods share it.
 */
package com.belravik.v2.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoundUtils {

    /**
     * Created at class load, playing on the notification stream at maximum volume.
     */
    private static final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
    private static int BEEP_DURATION = 150;
    private final BehaviorSubject<Boolean> soundStatusSubject;

    @Inject
    public SoundUtils() {
        this.soundStatusSubject = BehaviorSubject.createDefault(false);
    }

    public static void twoBeeps() {
        numberOfBeeps(2);
    }

    public static void fourBeeps() {
        numberOfBeeps(4);
    }

    private static void numberOfBeeps(int number) {
        // A new thread per burst keeps the caller's thread free while the beeps and pauses run.
        new Thread(() -> {
            for (int i = 0; i < number; ++i) {
                // startTone returns without waiting for the tone. The 150 ms wait that follows
                // spaces the tones, so four beeps take about 600 ms.
                toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK,  BEEP_DURATION);
                synchronized (toneGenerator) {
                    try {
                        // A timed wait used as a pause; it needs the monitor of toneGenerator held.
                        toneGenerator.wait(BEEP_DURATION);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private static final int SOUND_INTERVAL_MILLIS = 2000;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the instance has to be
     * built on a thread that has one, and the runnable runs there.
     */
    private Handler handler = new Handler();
    private Runnable soundRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                fourBeeps();
            } finally {
                // reschedule even if beeping throws
                handler.postDelayed(soundRunnable, SOUND_INTERVAL_MILLIS);
            }
        }
    };

    private boolean soundEnabled = false;

    public void setSoundEnabled(boolean enabled) {
        // An unchanged value does nothing, so repeated enables never post a second copy of the
        // runnable.
        if (this.soundEnabled != enabled) {
            if (enabled) {
                // The first burst comes after 2 s rather than at once; after that the runnable
                // reposts itself.
                handler.postDelayed(soundRunnable, SOUND_INTERVAL_MILLIS);
            } else {
                handler.removeCallbacks(soundRunnable);
            }
            this.soundEnabled = enabled;
            this.soundStatusSubject.onNext(enabled);
        }
    }

    public Observable<Boolean> observeSoundStatus() {
        return this.soundStatusSubject
                .distinctUntilChanged();
    }
}
