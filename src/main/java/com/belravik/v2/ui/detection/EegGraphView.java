/*
 * Draws a scrolling EEG trace that moves from right to left. setValue stores only the newest
 * sample. A Timer task, running at a fixed rate, shifts the sample buffer one slot right, writes
 * the sample into slot 0, which is drawn at the right edge, and asks for a redraw. onLayout
 * resizes the buffer to fit the width and rebuilds the colour gradient. setValue, onLayout and the
 * timer task share the view's lock, and the timer stops when the view leaves the window.
 */
package com.belravik.v2.ui.detection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.belravik.R;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class EegGraphView extends View {

    public static final int DEFAULT_CHART_COLOR = Color.BLACK;
    /**
     * Marks the range as unset; onDraw checks for this exact value and then scales to the data.
     */
    public static final float DEFAULT_VALUE_RANGE = Float.MAX_VALUE; //unlimited
    public static final float DEFAULT_CHART_STROKE_WIDTH = 1f;
    public static final float DEFAULT_AXIS_STROKE_WIDTH = 1f;
    public static final int DEFAULT_VALUES_PER_SECOND = 20;
    private int chartStartColor = DEFAULT_CHART_COLOR;
    private int chartEndColor = DEFAULT_CHART_COLOR;
    private float chartDistance = 1f;
    private float valueRange = DEFAULT_VALUE_RANGE;
    private boolean axisEnabled = false;
    private Paint chartPaint;
    private Paint axisPaint;
    /**
     * Newest sample at index 0; the length is fixed by onLayout from the width and chartDistance.
     */
    private float[] values = new float[1];
    private float newValue = 0;
    private Path path = new Path();
    private TimerTask invalidateTask = new TimerTask() {
        @Override
        public void run() {
            // Under the view's lock, as onLayout replaces the array on the UI thread.
            synchronized (EegGraphView.this) {
                //shift values to the right and add new one at the beginning
                System.arraycopy(values, 0, values, 1, values.length - 1);
                // The sample is capped at valueRange; with the default range nothing is capped.
                values[0] = Math.min(newValue, valueRange);
            }
            postInvalidate();
        }
    };
    private Timer timer = new Timer();

    public EegGraphView(Context context) {
        super(context);
        initEegChartView();
        timer.scheduleAtFixedRate(invalidateTask, 0, 1000/DEFAULT_VALUES_PER_SECOND);
    }

    public EegGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEegChartView();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EegGraphView);
        this.chartStartColor = ta.getColor(R.styleable.EegGraphView_eeg_chartStartColor,
                DEFAULT_CHART_COLOR);
        // The end colour defaults to the start colour, so setting a single colour gives a plain
        // trace without a gradient.
        this.chartEndColor = ta.getColor(R.styleable.EegGraphView_eeg_chartEndColor, chartStartColor);
        setChartStrokeWidth(ta.getDimension(R.styleable.EegGraphView_eeg_chartStrokeWidth, DEFAULT_CHART_STROKE_WIDTH));
        this.chartDistance = ta.getDimension(R.styleable.EegGraphView_eeg_chartDistance, 1f);
        this.valueRange = ta.getFloat(R.styleable.EegGraphView_eeg_valueRange, DEFAULT_VALUE_RANGE);
        setAxisColor(ta.getColor(R.styleable.EegGraphView_eeg_axisColor, Color.GRAY));
        setAxisStrokeWidth(ta.getDimension(R.styleable.EegGraphView_eeg_axisStrokeWidth, DEFAULT_AXIS_STROKE_WIDTH));
        this.axisEnabled = ta.getBoolean(R.styleable.EegGraphView_eeg_axisEnabled, false);

        int valuesPerSecond = ta.getInt(R.styleable.EegGraphView_eeg_valuesPerSecond, DEFAULT_VALUES_PER_SECOND);

        ta.recycle();

        // Both constructors schedule the timer; the single-argument one at the default 20 values
        // per second.
        timer.scheduleAtFixedRate(invalidateTask, 0, 1000/valuesPerSecond);
    }

    private void initEegChartView() {
        chartPaint = new Paint();
        chartPaint.setAntiAlias(true);
        chartPaint.setStyle(Paint.Style.STROKE);
        chartPaint.setStrokeCap(Paint.Cap.ROUND);
        chartPaint.setStrokeWidth(DEFAULT_CHART_STROKE_WIDTH);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(Color.GRAY);
        // Axis lines come from drawLine, which ignores the paint style.
        chartPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(DEFAULT_AXIS_STROKE_WIDTH);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled Timer cannot be rescheduled, so the trace stops moving for good once the
        // view is detached.
        timer.cancel();
    }

    public void setAxisColor(int color) {
        axisPaint.setColor(color);
        invalidate();
    }

    public void setChartStrokeWidth(float width) {
        chartPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setAxisStrokeWidth(float width) {
        axisPaint.setStrokeWidth(width);
        invalidate();
    }

    public synchronized void setValue(float value) {
        this.newValue = value;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: width 1080 and chartDistance 4 give ceil(270)+1 = 271 slots; index 270 lands at
        // x = 0, so the curve reaches the left edge. copyOf keeps existing samples and pads with
        // zeros.
        values = Arrays.copyOf(values, (int) (Math.ceil(getWidth() / chartDistance) + 1)); //+1 for horizontal movement
        // The gradient is clamped: the end colour fills the left 10% and the start colour fills
        // the right half, where the newest samples are drawn.
        Shader shader = new LinearGradient(0, 0, getWidth(), 0, new int[]{this.chartEndColor, this.chartStartColor}, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);
        chartPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (axisEnabled) {
            canvas.drawLine(0, centerY, getWidth(), centerY, axisPaint);
        }
        float valueRange = this.valueRange;
        // Auto-scaling uses the largest absolute sample but never less than 128, so small noise is
        // not blown up to full height.
        if (this.valueRange == DEFAULT_VALUE_RANGE) {
            float maxValue = 0;
            for (float v: values) {
                maxValue = Math.max(Math.abs(v), maxValue);
            }
            valueRange = Math.max(128f, maxValue);
        }
        float valueRatioY = getHeight() / valueRange;
        // Example: height 400, range 300, ratio 400/300*0.95; a sample of 300 gives y = 200 - 190
        // = 10, leaving a 5% margin at the peak.
        valueRatioY *= 0.95f;
        path.reset();
        float lastY = 0;
        for (int i = 0; i < values.length; ++i) {
            float data = values[i];
            float x = getWidth() - i * chartDistance;
            float y = centerY - (data * valueRatioY) / 2f;

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                float xCp = chartDistance / 2f;
                // Both control points sit midway between this point and the previous one, at the
                // previous and the new heights, so each step is an S-curve with flat ends.
                path.cubicTo(x + xCp, lastY, x + xCp, y, x, y);
            }

            lastY = y;
        }
        canvas.drawPath(path, chartPaint);
    }

}
