/*
 * Scoring engine that plugs a TensorFlow prediction model into the AbstractMultiChannelEngine base
 * and passes every result to the given callback. One constructor takes an asset filename and the
 * other a ready model. createModel returns the ready model if there is one, and otherwise loads a
 * model from the app's assets.
 */
package com.belravik.v2.scoring;

import android.content.Context;

import com.belravik.detection.engine.AbstractMultiChannelEngine;
import com.belravik.detection.engine.Consumer;
import com.belravik.detection.engine.MultiChannelResult;
import com.belravik.detection.model.PredictionModel;

public class TensorflowEngine extends AbstractMultiChannelEngine {

    private final Context context;
    private TensorflowModel model;
    private String modelFilename;

    public TensorflowEngine(Consumer<MultiChannelResult> onResultCallback, Context context, String modelFilename, int sampleFrequency, int channels) {
        // The last base argument is twice sampleFrequency; with 128 passed in, it is 256.
        super(onResultCallback, sampleFrequency, channels, sampleFrequency * 2);
        this.context = context;
        this.modelFilename = modelFilename;
    }

    public TensorflowEngine(Consumer<MultiChannelResult> onResultCallback, Context context, TensorflowModel model, int sampleFrequency, int channels) {
        super(onResultCallback, sampleFrequency, channels, sampleFrequency * 2);
        this.context = context;
        this.model = model;
    }

    @Override
    protected PredictionModel createModel() {
        // A model handed to the second constructor always wins, so the filename path is used only
        // when that model was null or the first constructor was used.
        if (model != null) {
            return model;
        } else {
            // A null filename, which is the case whenever the model-taking constructor received a
            // null model, falls back to the bundled default model and node names.
            return TensorflowModel.create(context.getAssets(), modelFilename != null ? modelFilename : TensorflowModel.DEFAULT_MODEL_NAME, TensorflowModel.DEFAULT_INPUT_NAME, TensorflowModel.DEFAULT_OUTPUT_NAME);
        }
    }

}
