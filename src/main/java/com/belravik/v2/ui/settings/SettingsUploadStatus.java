/*
 * Shows WorkManager job counts by outcome for a data-upload tag and, when the video setting is on,
 * for a video-upload tag, refreshing them every five seconds while the row is bound.
 * onBindViewHolder caches the row's text views and starts an Rx interval timer. Each tick runs
 * updateStatus, which queries WorkManager on the io scheduler through readUploadStatus and
 * getUploadStatus, then writes the counts on the main thread. The refresh subscription is the
 * shared lifecycle state: each bind cancels the previous one, and removal or detach disposes it.
 * Two links in the row prune finished work or force an immediate data refresh.
 */
package com.belravik.v2.ui.settings;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.WorkManagerTags;
import com.belravik.v2.settings.Settings;
import com.belravik.v2.settings.SettingsManager;
import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.format.DateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsUploadStatus extends Preference {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsUploadStatus.class);

    @Inject
    WorkManager workManager;

    @Inject
    SettingsManager settingsManager;

    @Inject
    SchedulersProvider schedulers;

    /**
     * Re-cached on every bind and written by the display methods, so they always point at the most
     * recently bound row's views.
     */
    private TextView successCountText;
    private TextView pendingCountText;
    private TextView failedCountText;

    private TextView videoSuccessCountText;
    private TextView videoPendingCountText;
    private TextView videoFailedCountText;

    private TextView lastCheckedText;

    /**
     * Subscription of the periodic refresh; null whenever no refresh is running.
     */
    private Disposable refreshTimer;

    private View videoStatusPanel;

    public SettingsUploadStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.v2_settings_upload_status);
        CoreApp.component().inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        videoStatusPanel = holder.findViewById(R.id.videoUploadStatusPanel);
        // getBooleanSetting must return a non-null value here, because unboxing a null Boolean in
        // the ternary throws.
        Boolean videoEnabled = settingsManager.getBooleanSetting(Settings.ENABLE_VIDEO);
        // GONE rather than INVISIBLE takes the video panel out of the layout, so the row collapses
        // when video is off.
        videoStatusPanel.setVisibility(videoEnabled ? View.VISIBLE : View.GONE);
        successCountText = (TextView)holder.findViewById(R.id.success);
        pendingCountText = (TextView)holder.findViewById(R.id.pending);
        failedCountText = (TextView)holder.findViewById(R.id.failed);
        videoSuccessCountText = (TextView)holder.findViewById(R.id.videoSuccess);
        videoPendingCountText = (TextView)holder.findViewById(R.id.videoPending);
        videoFailedCountText = (TextView)holder.findViewById(R.id.videoFailed);
        lastCheckedText = (TextView)holder.findViewById(R.id.lastChecked);
        TextView clearStatusLink = (TextView)holder.findViewById(R.id.clear_status);
        clearStatusLink.setPaintFlags(clearStatusLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // pruneWork drops finished work records from WorkManager's store, so later refreshes count
        // fewer succeeded, failed and cancelled jobs.
        clearStatusLink.setOnClickListener(view -> workManager.pruneWork());
        TextView refreshStatusLink = (TextView)holder.findViewById(R.id.refresh_status);
        refreshStatusLink.setPaintFlags(refreshStatusLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The manual refresh updates only the data counts and the time; video counts change on the
        // next timer tick. This subscription is not stored in any field.
        refreshStatusLink.setOnClickListener(view -> readUploadStatus(WorkManagerTags.UPLOAD_DATA).subscribe(this::displayDataUploadStatus));
        // An initial delay of 0 gives an immediate first tick, then one every 5 s. observeOn moves
        // view updates to the main thread, and concatMap handles ticks one after another. A timer
        // from an earlier bind is cancelled first.
        cancelStatusRefresh();
        // Each tick's counter value is ignored, and so are the statuses the chain emits; the
        // display work happens inside updateStatus's map steps.
        this.refreshTimer = Observable.interval(0L, 5L, TimeUnit.SECONDS, schedulers.timers())
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.mainThread())
                .concatMap(tick -> updateStatus())
                .subscribe();
    }

    /**
     * Each WorkManager query runs on the io scheduler once subscribed, and its counts are shown on
     * the main thread.
     */
    private Observable<UploadStatus> readUploadStatus(String tag) {
        // fromCallable defers the blocking query until subscription, so building this Observable
        // does no work by itself.
        return Observable.fromCallable(() -> getUploadStatus(tag))
                .subscribeOn(schedulers.io()).observeOn(schedulers.mainThread());
    }

    /**
     * Builds the pipeline for one tick: data counts always, video counts only when the setting is
     * on. The setting is read and the panel visibility set when the pipeline is built, which
     * happens on the main thread because ticks arrive after observeOn, so toggling video takes
     * effect within one tick.
     */
    private Observable<UploadStatus> updateStatus() {
        Observable<UploadStatus> dataStatus = readUploadStatus(WorkManagerTags.UPLOAD_DATA)
                .map(uploadStatus -> {
                    displayDataUploadStatus(uploadStatus);
                    return uploadStatus;
                });
        Boolean videoEnabled = settingsManager.getBooleanSetting(Settings.ENABLE_VIDEO);
        videoStatusPanel.setVisibility(videoEnabled ? View.VISIBLE : View.GONE);
        // mergeWith subscribes to both queries at once, so the two lookups can run in parallel on
        // io. The merged stream completes only after both finish, and concatMap waits for that
        // before starting the next tick.
        return videoEnabled ? dataStatus.mergeWith(readUploadStatus(WorkManagerTags.UPLOAD_VIDEO)
                .map(uploadStatus -> {
                    displayVideoUploadStatus(uploadStatus);
                    return uploadStatus;
                })) : dataStatus;
    }

    /**
     * Only the data display updates lastCheckedText, so the time shown is always that of the
     * latest data query.
     */
    private void displayDataUploadStatus(UploadStatus uploadStatus) {
        successCountText.setText(String.valueOf(uploadStatus.getSuccess()));
        pendingCountText.setText(String.valueOf(uploadStatus.getPending()));
        failedCountText.setText(String.valueOf(uploadStatus.getFailed()));
        lastCheckedText.setText(getContext().getResources().getString(R.string.last_checked, uploadStatus.getLastChecked()));
    }

    private void displayVideoUploadStatus(UploadStatus uploadStatus) {
        videoSuccessCountText.setText(String.valueOf(uploadStatus.getSuccess()));
        videoPendingCountText.setText(String.valueOf(uploadStatus.getPending()));
        videoFailedCountText.setText(String.valueOf(uploadStatus.getFailed()));
    }

    /**
     * Blocks on the future, so it is called off the main thread. Any failure, including
     * interruption, shows "--" for all three counts while the time still advances.
     */
    private UploadStatus getUploadStatus(final String tag) {
        try {
            ListenableFuture<List<WorkInfo>> dataUploadFutures = workManager.getWorkInfosByTag(tag);
            int success = 0;
            int pending = 0;
            int failed = 0;
            // get() blocks until WorkManager returns the list; an empty list yields 0, 0 and 0.
            for (WorkInfo info : dataUploadFutures.get()) {
                // For example, jobs in states SUCCEEDED, RUNNING, CANCELLED and ENQUEUED give
                // success 1, pending 2 and failed 1, because CANCELLED counts as failed.
                switch (info.getState()) {
                    case FAILED:
                    case CANCELLED:
                        failed++;
                        break;
                    case SUCCEEDED:
                        success++;
                        break;
                    case BLOCKED:
                    case ENQUEUED:
                    case RUNNING:
                        pending++;
                        break;
                    // Any state not listed above is left out of all three counts.
                    default:
                        break;
                }
            }
            // Counts are carried as strings, which lets the failure path below fill the same
            // fields with "--".
            return new UploadStatus(String.valueOf(success), String.valueOf(pending), String.valueOf(failed), Instant.now());
        } catch (Exception e) {
            LOGGER.error("Could not retrieve work info", e);
            return new UploadStatus("--", "--", "--", Instant.now());
        }
    }

    /**
     * Immutable snapshot of one query. As a non-static inner class, each instance keeps a
     * reference to the enclosing preference.
     */
    class UploadStatus {

        private final String success;
        private final String pending;
        private final String failed;
        private final String lastChecked;

        public UploadStatus(String success, String pending, String failed, Instant lastChecked) {
            this.success = success;
            this.pending = pending;
            this.failed = failed;
            // Formatted once, at construction, on a 24-hour clock in the zone that is the default
            // at that moment, e.g. 14:05:09.
            this.lastChecked = lastChecked.toString(DateTimeFormat.forPattern("HH:mm:ss").withZone(DateTimeZone.getDefault()));
        }

        public String getSuccess() {
            return success;
        }

        public String getPending() {
            return pending;
        }

        public String getFailed() {
            return failed;
        }

        public String getLastChecked() {
            return lastChecked;
        }
    }

    /**
     * Both removal and detach stop the timer; a second call finds the field already null and does
     * nothing.
     */
    @Override
    protected void onPrepareForRemoval() {
        cancelStatusRefresh();
        super.onPrepareForRemoval();
    }

    @Override
    public void onDetached() {
        cancelStatusRefresh();
        super.onDetached();
    }

    /**
     * Disposing and then nulling makes this idempotent, so only the first of several calls logs.
     */
    private void cancelStatusRefresh() {
        if (this.refreshTimer != null) {
            this.refreshTimer.dispose();
            this.refreshTimer = null;
            LOGGER.info("Cancel upload status refresh...");
        }
    }
}
