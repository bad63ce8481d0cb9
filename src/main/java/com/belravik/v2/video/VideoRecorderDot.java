/*
 * Switches this view between three children with fade transitions, one for each recorder status.
 * setVideoRecorder subscribes to the recorder's status stream, and each status received goes to
 * setStatus, which picks the child by index. The subscription is kept in a field so it can be
 * ended when a new recorder is set or when the view leaves the window.
 */
package com.belravik.v2.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ViewAnimator;

import com.belravik.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoRecorderDot extends ViewAnimator {

    private static final Logger LOGGER = LoggerFactory.getLogger(VideoRecorderDot.class);
    /**
     * Null until a recorder is set, and null again after detach. Only one subscription is held at
     * a time.
     */
    DisposableObserver observer;

    public VideoRecorderDot(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated children become this animator's children, so their
        // order in the layout decides which view each status shows.
        inflater.inflate(R.layout.v2_video_recorder_dot, this, true);
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
    }

    public void setVideoRecorder(VideoRecorder videoRecorder) {
        // The subject replays the current status on subscribe. Updates are delivered on the main
        // thread, as setDisplayedChild requires. A previous recorder's subscription ends here.
        if (observer != null) {
            observer.dispose();
        }
        // observeStatus applies distinctUntilChanged, so sending the same status twice runs
        // setStatus only once.
        this.observer = videoRecorder.observeStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VideoRecorder.Status>() {

                    @Override
                    public void onNext(VideoRecorder.Status status) {
                        LOGGER.debug("Receiving video status: " + status);
                        setStatus(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. After onError the stream ends, so the dot keeps
                        // showing its last child until setVideoRecorder is called again.
                        LOGGER.error(e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onDetachedFromWindow() {
        LOGGER.debug("Detaching VideoRecorderDot from window");
        super.onDetachedFromWindow();
        // Detaching does not resubscribe on a later attach. A new setVideoRecorder call is needed
        // to show status again.
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    public void setStatus(VideoRecorder.Status status) {
        LOGGER.debug("Setting status of VideoRecorderDot to: " + status);
        // The children map by index: IDLE shows 0, RECORDING shows 1 and RECORDING_SEIZURE shows
        // 2. All three constants are covered.
        switch (status) {
            case IDLE:
                setDisplayedChild(0);
                break;
            case RECORDING:
                setDisplayedChild(1);
                break;
            case RECORDING_SEIZURE:
                setDisplayedChild(2);
                break;
        }
    }
}
