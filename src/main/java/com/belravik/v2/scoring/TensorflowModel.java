/*
 * Wraps a frozen TensorFlow graph as a PredictionModel. The constructor looks up the output and
 * input nodes and takes the class count and input width from dimension 1 of their shapes. Each
 * match call normalises the sample, feeds it to the graph, runs it and fetches the outputs into a
 * reused buffer. It then wraps output index 1 in a Prediction. The create methods load the graph
 * from assets or from a file, and fall back to the bundled asset when the file cannot be read.
 */
package com.belravik.v2.scoring;

import android.content.res.AssetManager;

import com.belravik.detection.engine.DataChannelSample;
import com.belravik.detection.model.ModelResult;
import com.belravik.detection.model.Prediction;
import com.belravik.detection.model.PredictionModel;
import com.belravik.v2.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tensorflow.Operation;
import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

public class TensorflowModel implements PredictionModel {

    public static final String DEFAULT_MODEL_NAME = "tensorflow/prediction.model";
    public static final String DEFAULT_INPUT_NAME = "neural_net_input_node";
    public static final String DEFAULT_OUTPUT_NAME = "neural_net_output_node";

    private static final Logger LOGGER = LoggerFactory.getLogger(TensorflowModel.class);

    /**
     * Normalisation applied to each input value as (x - MEAN) / STD: 150 becomes 1.0 and 50
     * becomes 0.0.
     */
    private static float MEAN = 50f;
    private static float STD = 100f;

    private final TensorFlowInferenceInterface inferenceInterface;

    private final String inputName;
    private final String outputName;
    private final int inputSize;
    /**
     * A single buffer sized to the class count and reused by every match call. The needed value is
     * read out of it into the Prediction before returning.
     */
    private float[] outputs;
    private String[] outputNames;

    private TensorflowModel(TensorFlowInferenceInterface inferenceInterface, String inputName, String outputName) {
        this.inputName = inputName;
        this.outputName = outputName;
        this.inferenceInterface = inferenceInterface;

        Operation operation = inferenceInterface.graphOperation(outputName);
        if(operation == null) {
            throw new TensorflowEngineException("Failed to find output Node '" + outputName + "'");
        }
        // Dimension 1 of the output shape gives the class count. match reads indexes 0 and 1, so
        // the graph needs at least two classes.
        int numClasses = (int)operation.output(0).shape().size(1);
        operation = inferenceInterface.graphOperation(inputName);
        if(operation == null) {
            throw new TensorflowEngineException("Failed to find input Node '" + inputName + "'");
        }

        // Passed to feed as the only dimension of the input tensor.
        this.inputSize = (int)operation.output(0).shape().size(1);

        this.outputNames = new String[]{outputName};
        this.outputs = new float[numClasses];
    }

    public static TensorflowModel create(AssetManager assetManager, String modelFilename, String inputName, String outputName) {
        TensorFlowInferenceInterface inferenceInterface = new TensorFlowInferenceInterface(assetManager, modelFilename);
        return new TensorflowModel(inferenceInterface, inputName, outputName);
    }

    public static TensorflowModel create(AssetManager assetManager, File externalModelFile, String inputName, String outputName) {
        // Only an IOException from opening or reading the file triggers the bundled-asset
        // fallback. A graph that loads but lacks the named nodes still throws
        // TensorflowEngineException.
        try (InputStream is = new FileInputStream(externalModelFile)) {
            TensorFlowInferenceInterface inferenceInterface = new TensorFlowInferenceInterface(is);
            return new TensorflowModel(inferenceInterface, inputName, outputName);
        } catch (IOException e) {
            return create(assetManager, DEFAULT_MODEL_NAME, inputName, outputName);
        }
    }

    @Override
    public ModelResult match(DataChannelSample sample) {
        // No previous matches are carried into the Prediction.
        return match(sample, new int[0]);
    }

    @Override
    public ModelResult match(DataChannelSample sample, int[] previousMatches) {
        double[] data = sample.getData();

        float[] inputData = new float[data.length];
        for(int i = 0; i < data.length; i++) {
            // The subtraction is done in double and cast to float, and the division then runs in
            // float.
            inputData[i] = (float)(data[i] - MEAN) / STD;
        }
        inferenceInterface.feed(inputName, inputData, inputSize);
        inferenceInterface.run(outputNames);
        inferenceInterface.fetch(outputName, outputs);
        if (AppUtils.isDataTracingEnabled()) {
            LOGGER.debug("Scoring result: probability seizure: {}, probability not a seizure: {}", outputs[0], outputs[1]);
        }
        // The Prediction is built from output index 1, together with previousMatches and 3.0.
        return new ModelResult(sample, new Prediction(outputs[1], previousMatches, 3.0));
    }

    @Override
    public void close() {
        //no-op
    }
}
