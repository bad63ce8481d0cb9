package com.belravik.v2.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;

import com.belravik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Size, transform and file helpers for the video recorder.
 */
public final class VideoUtils {

    /**
     * Recordings are kept at 720p at most, so that chunks stay small enough to upload.
     */
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 720;

    private static final Comparator<Size> BY_AREA = (a, b) -> Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());

    private VideoUtils() {
    }

    /**
     * The largest size within 1280x720, or the smallest size when none fits.
     */
    public static Size chooseVideoSize(Size[] choices) {
        List<Size> fitting = new ArrayList<>();
        for (Size size : choices) {
            if (size.getWidth() <= MAX_VIDEO_WIDTH && size.getHeight() <= MAX_VIDEO_HEIGHT) {
                fitting.add(size);
            }
        }
        if (!fitting.isEmpty()) {
            return Collections.max(fitting, BY_AREA);
        }
        List<Size> all = new ArrayList<>();
        Collections.addAll(all, choices);
        return Collections.min(all, BY_AREA);
    }

    /**
     * The smallest size with the aspect ratio of aspectRatio that is at least width x height; the
     * largest one of that ratio when none is big enough, or the first choice when no size has it.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        List<Size> sameRatio = new ArrayList<>();
        for (Size option : choices) {
            if ((long) option.getHeight() * aspectRatio.getWidth() == (long) option.getWidth() * aspectRatio.getHeight()) {
                sameRatio.add(option);
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                }
            }
        }
        if (!bigEnough.isEmpty()) {
            return Collections.min(bigEnough, BY_AREA);
        } else if (!sameRatio.isEmpty()) {
            return Collections.max(sameRatio, BY_AREA);
        }
        return choices[0];
    }

    /**
     * The transform that maps the camera preview buffer onto a view of the given size in the
     * current display rotation, filling the view.
     */
    public static Matrix configureTransform(Size previewSize, int viewWidth, int viewHeight, Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // The buffer is in sensor orientation, i.e. rotated by 90 degrees against the natural one.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max(
                    (float) viewHeight / previewSize.getHeight(),
                    (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180, centerX, centerY);
        }
        return matrix;
    }

    /**
     * Layout of the floating preview window drawn over other apps: the preview size when
     * expanded, a single pixel otherwise. It takes neither focus nor touches.
     */
    public static WindowManager.LayoutParams getFloatingLayoutParams(boolean expanded, Context context) {
        int width = expanded ? context.getResources().getDimensionPixelSize(R.dimen.video_recorder_preview_width) : 1;
        int height = expanded ? context.getResources().getDimensionPixelSize(R.dimen.video_recorder_preview_height) : 1;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        return params;
    }

    /**
     * Deletes a file, or a directory with everything in it. A missing file is left alone.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
