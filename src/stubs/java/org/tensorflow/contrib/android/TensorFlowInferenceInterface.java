/*
 * Stand-in for TensorFlow Android's org.tensorflow.contrib.android.TensorFlowInferenceInterface,
 * whose native library only loads on Android. It reads a frozen graph (binary GraphDef) and hands
 * feed / run / fetch on to TensorFlow Java (org.tensorflow:tensorflow-core-api).
 */
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.tensorflow.Graph;
import org.tensorflow.Operation;
import org.tensorflow.Result;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.ndarray.Shape;
import org.tensorflow.ndarray.buffer.DataBuffers;
import org.tensorflow.proto.GraphDef;
import org.tensorflow.types.TFloat32;

public class TensorFlowInferenceInterface {

    private final Graph graph;
    private final Session session;
    private final Map<String, Tensor> feeds = new LinkedHashMap<>();
    private Result results;

    public TensorFlowInferenceInterface(AssetManager assetManager, String model) {
        try (InputStream is = assetManager.open(model)) {
            this.graph = loadGraph(is);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load model from '" + model + "'", e);
        }
        this.session = new Session(graph);
    }

    public TensorFlowInferenceInterface(InputStream is) {
        try {
            this.graph = loadGraph(is);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load model from stream", e);
        }
        this.session = new Session(graph);
    }

    private static Graph loadGraph(InputStream is) throws IOException {
        Graph graph = new Graph();
        graph.importGraphDef(GraphDef.parseFrom(is));
        return graph;
    }

    /**
     * The graph's operation of that name, or null when there is none.
     */
    public Operation graphOperation(String operationName) {
        return graph.operation(operationName);
    }

    /**
     * Holds src, shaped as dims, as the value of the named input for the next run.
     */
    public void feed(String inputName, float[] src, long... dims) {
        Tensor previous = feeds.put(inputName, TFloat32.tensorOf(Shape.of(dims), DataBuffers.of(src, true, false)));
        if (previous != null) {
            previous.close();
        }
    }

    /**
     * Runs the graph with the fed inputs up to the named outputs; the fed inputs are used up.
     */
    public void run(String[] outputNames) {
        Session.Runner runner = session.runner();
        for (Map.Entry<String, Tensor> feed : feeds.entrySet()) {
            runner.feed(feed.getKey(), feed.getValue());
        }
        for (String outputName : outputNames) {
            runner.fetch(outputName);
        }
        try {
            Result result = runner.run();
            if (results != null) {
                results.close();
            }
            results = result;
        } finally {
            for (Tensor tensor : feeds.values()) {
                tensor.close();
            }
            feeds.clear();
        }
    }

    /**
     * Copies the named output of the last run into dst.
     */
    public void fetch(String outputName, float[] dst) {
        if (results == null) {
            throw new IllegalStateException("No run has fetched '" + outputName + "'");
        }
        Tensor tensor = results.get(outputName)
                .orElseThrow(() -> new IllegalArgumentException("Output '" + outputName + "' was not fetched"));
        ((TFloat32) tensor).copyTo(DataBuffers.of(dst, false, false));
    }
}
