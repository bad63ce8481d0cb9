/*
 * Runs a sliding-window detector over a stream of multi-channel data points. accept forwards each
 * point to onNext, which buffers it until bufferLength points are held. The full window is then
 * split into one sample per channel. Each channel is matched by the lazily created model, together
 * with that channel's recent match counts. All channel results go to the consumer as a single
 * MultiChannelResult. After each window the oldest sampleFrequency points are dropped, so
 * consecutive windows overlap. Subclasses supply the model through createModel.
 */
package com.belravik.detection.engine;

import com.belravik.detection.model.ModelResult;
import com.belravik.detection.model.PredictionModel;
import com.belravik.detection.utils.RotatedArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Instant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractMultiChannelEngine extends DetectionEngine {
    private static final Logger logger = LoggerFactory.getLogger(AbstractMultiChannelEngine.class);
    /**
     * The stride between windows: the number of points discarded after each window. It must not
     * exceed bufferLength, or the subList in onNext throws.
     */
    protected final int sampleFrequency;
    protected final int numberOfInputChannels;
    protected final int bufferLength;
    private PredictionModel model;
    /**
     * Holds the partially filled window; onNext swaps in a trimmed copy after each full window.
     */
    private AtomicReference<List<DataPoint>> buffer = new AtomicReference<>(new ArrayList<>());
    private boolean skipUntilNextSecond = true;
    /**
     * One history per channel, indexed like the channels produced by splitInDataChannelSamples.
     */
    private RotatedArray[] previousMatches;

    public AbstractMultiChannelEngine(Consumer<MultiChannelResult> consumer, int sampleFrequency, int numberOfInputChannels, int bufferLength) {
        super(consumer);
        this.sampleFrequency = sampleFrequency;
        this.numberOfInputChannels = numberOfInputChannels;
        this.bufferLength = bufferLength;
        this.previousMatches = initializePreviousMatches();
    }

    private RotatedArray[] initializePreviousMatches() {
        RotatedArray[] previousMatches = new RotatedArray[numberOfInputChannels];
        for (int i = 0; i < numberOfInputChannels; i++) {
            // Built with 10, the same count onNextSample reads back for every match.
            previousMatches[i] = new RotatedArray(10);
        }
        return previousMatches;
    }

    /**
     * Create the prediction model.
     */
    protected abstract PredictionModel createModel();

    /**
     * createModel runs on the first full window rather than in the constructor, so it runs after
     * the subclass constructor has finished.
     */
    protected PredictionModel getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public void accept(DataPoint point) {
        onNext(point);
    }

    protected synchronized void onNext(DataPoint dataPoint) {
        List<DataPoint> sampleBuffer = buffer.get();

        // Example with bufferLength 512 and sampleFrequency 256: the 512th point triggers a
        // window, 256 points are kept, and the next window fires after 256 more points.
        sampleBuffer.add(dataPoint);
        // if it reached the buffer size then proceed, empty buffer, etc
        if (sampleBuffer.size() == bufferLength) {
            onNextSample(sampleBuffer);
            // update buffer by removing (sampleFrequency) items at the start
            sampleBuffer = new ArrayList<>(sampleBuffer.subList(sampleFrequency, bufferLength));
        }

        // replace old buffer
        buffer.set(sampleBuffer);
    }

    protected void onNextSample(List<DataPoint> points) {
        // Rejects anything but an exactly full window, since each channel's sample array is sized
        // from the point count.
        if (points == null || points.size() != bufferLength) {
            throw new DetectionEngineException("Input data is not matching with sampleFrequency!");
        }

        List<ModelResult> predictions = new ArrayList<>();
        List<DataChannelSample> samples = splitInDataChannelSamples(points);
        for (int i = 0; i < samples.size(); i++) {
            DataChannelSample sample = samples.get(i);
            // The history is read before the current count is appended, so the model sees only
            // earlier windows for this channel.
            ModelResult result = getModel().match(sample, previousMatches[i].getPreviousElements(10));
            previousMatches[i].append(result.getPrediction().getMatches());
            predictions.add(result);
        }

        // A failing consumer is logged and rethrown wrapped in DetectionEngineException, so the
        // exception propagates out of onNext.
        try {
            consumer.accept(new MultiChannelResult(predictions));
        } catch (Exception e) {
            logger.error("Error storing results of detection", e);
            throw new DetectionEngineException("Error storing results of detection", e);
        }
    }

    /**
     * Transposes the window from per-point rows to per-channel columns, stamping every sample with
     * the first point's timestamp. For example, points [a0,b0], [a1,b1] give channel 0 = [a0,a1]
     * and channel 1 = [b0,b1]. Every point needs at least numberOfInputChannels values.
     */
    protected List<DataChannelSample> splitInDataChannelSamples(List<DataPoint> points) {
        List<DataChannelSample> out = new ArrayList<>();
        Instant startTimestamp = points.get(0).getTimestamp();
        for (int i = 0; i < numberOfInputChannels; i++) {
            DataChannelSample sample = new DataChannelSample(startTimestamp, i, new double[points.size()]);
            for (DataPoint dp : points) {
                sample.append(dp.getData()[i]);
            }
            out.add(sample);
        }
        return out;
    }

}
