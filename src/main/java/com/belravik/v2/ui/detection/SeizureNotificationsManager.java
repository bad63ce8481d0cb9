/*
 * Alerts the user when a seizure starts or ends, based on the user's settings. At start it cancels
 * any pending torch switch-off and turns on the torch, a short vibration and beeps as configured.
 * If the awareness-test setting is on, it also enables continuous vibration or sound. When the app
 * is in the background, it posts a high-priority system notification. At end it turns vibration
 * and sound off and switches the torch off now or after a delay; on device disconnect it switches
 * everything off at once. The channel is registered once, in the constructor, and the torch timer
 * is the only state shared between calls.
 */
package com.belravik.v2.ui.detection;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.belravik.R;
import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.device.Device;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.ui.AppActivity;
import com.belravik.v2.utils.AppUtils;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.TorchUtils;
import com.belravik.v2.utils.VibrationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SeizureNotificationsManager implements RequiresConnectedDevice {

    private static final String SEIZURE_CHANNEL_ID = "belravik_seizure_notifications";
    /**
     * A fixed id, so each new seizure notification replaces the previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 3941;
    private final VibrationUtils vibrationUtils;
    private final SoundUtils soundUtils;
    private final Context context;
    private final SettingsManager settingsManager;
    private final TorchUtils torchUtils;
    /**
     * The pending switch-off of the torch after a seizure end; a new seizure cancels it.
     */
    private Disposable torchOffTimer;

    @Inject
    public SeizureNotificationsManager(Context context,
                                       SettingsManager settingsManager,
                                       TorchUtils torchUtils,
                                       VibrationUtils vibrationUtils,
                                       SoundUtils soundUtils) {
        this.settingsManager = settingsManager;
        this.torchUtils = torchUtils;
        this.vibrationUtils = vibrationUtils;
        this.soundUtils = soundUtils;
        this.context = context;
        // Registered here so that it exists before the first notification is sent to the channel
        // on API 26+.
        createNotificationChannel(context);
    }

    private void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getString(R.string.notification_seizure_title);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(SEIZURE_CHANNEL_ID, name, importance);
            AudioAttributes audioAttrs = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttrs);
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void sendSeizureNotification(Context context) {
        // In the foreground the detection screen itself alerts the user, so no system notification
        // is posted.
        if (AppUtils.isAppInBackground(context)) {
            Intent intent = new Intent(context, AppActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP
            // brings an existing AppActivity to the front instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SEIZURE_CHANNEL_ID)
                    .setColor(context.getResources().getColor(R.color.epi_primary))
                    .setSmallIcon(R.drawable.ic_stat_icon)
                    .setContentTitle("Seizure detected!")
                    .setContentText("Belravik has detected a new seizure while it was running in the background")
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    public void notifyOnSeizureStart(Context context) {
        if (torchOffTimer != null) {
            // Stops a delayed switch-off from the previous seizure's end from turning off the
            // torch that this seizure turns on.
            torchOffTimer.dispose();
        }
        // The light defaults to on, while vibration, sound and the awareness test default to off.
        if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_LIGHT, true)) {
            torchUtils.setTorchEnabled(context, true);
        }
        if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_VIBRATE, false)) {
            VibrationUtils.vibrateFor(500, context);
        }
        if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_SOUND, false)) {
            SoundUtils.fourBeeps();
        }
        // The awareness test only enables the continuous modes whose one-shot setting is also on.
        if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_AWARENESS_TEST, false)) {
            if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_VIBRATE, false)) {
                vibrationUtils.setVibrationEnabled(true);
            }
            if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_SOUND, false)) {
                soundUtils.setSoundEnabled(true);
            }
        }
        sendSeizureNotification(context);
    }

    /**
     * If immediately is true, the torch goes off now. Otherwise it goes off after the configured
     * number of seconds (default 10), on the main thread, unless a new seizure starts first.
     * Vibration and sound are switched off in both cases, regardless of settings.
     */
    public void notifyOnSeizureEnd(Context context, boolean immediately) {
        if (immediately) {
            torchUtils.setTorchEnabled(context, false);
        } else {
            torchOffTimer = Observable.timer(settingsManager.getIntSetting(Settings.SEIZURE_NOTIFICATION_LIGHT_DURATION, 10), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> torchUtils.setTorchEnabled(context, false));
        }
        if (settingsManager.getBooleanSetting(Settings.SEIZURE_NOTIFICATION_SOUND, false)) {
            // The sound setting also controls the two end beeps.
            SoundUtils.twoBeeps();
        }

        vibrationUtils.setVibrationEnabled(false);
        soundUtils.setSoundEnabled(false);
    }

    @Override
    public void onConnected(Device device) {
        //do nothing
    }

    @Override
    public void onDisconnected() {
        // Torch, vibration and sound are switched off whatever the settings, so no alert stays
        // active after the device goes away.
        torchUtils.setTorchEnabled(context, false);
        vibrationUtils.setVibrationEnabled(false);
        soundUtils.setSoundEnabled(false);
    }
}
