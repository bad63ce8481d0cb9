/*
 * Tracks the progress of the awareness test. It keeps a LiveData step index that the fragment
 * observes, the start time of the current step, and a list of StepAction records that grows as
 * each step ends. Calls go start first, then endStep once per step. Timers the fragment registers
 * through addSubscription are disposed together with this model.
 */
package com.belravik.v2.ui.awareness;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.time.StopWatch;

public class AwarenessViewModel extends ViewModel {
    private static final int NUMBER_OF_STEPS = 10;

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final StopWatch stopWatch = new StopWatch();
    private final List<StepAction> stepActions = new ArrayList<>();

    private final MutableLiveData<Integer> currentStep = new MutableLiveData<>();

    /**
     * Wall-clock milliseconds, set by startStep, which is called only from start.
     */
    private long currentStepStartMillis;

    @Inject
    public AwarenessViewModel() {
    }

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every timer added through addSubscription, so none can call endStep after the
        // model is gone.
        subscriptions.clear();
    }

    public MutableLiveData<Integer> observeCurrentStep() {
        return currentStep;
    }

    public void start() {
        currentStep.setValue(0);
        startStep();
    }

    public int getCurrentStep() {
        Integer step = currentStep.getValue();

        // Returns -1 before start has set a value; an endStep at that point would record step -1
        // and set the index to 0.
        return step != null ? step : -1;
    }

    public void startStep() {
        currentStepStartMillis = System.currentTimeMillis();
    }

    public void endStep(String result) {
        // The duration is in whole seconds, truncated by integer division: 2,999 ms gives 2.
        stepActions.add(new StepAction(getCurrentStep(), (System.currentTimeMillis() - currentStepStartMillis) / 1000, result));
        // setValue has to run on the main thread; the fragment's timer switches to the main thread
        // before calling endStep.
        currentStep.setValue(getCurrentStep() + 1);
    }

    public class StepAction {
        private final int step;
        private final long secondsToComplete;
        private final String result;

        public StepAction(int step, long secondsToComplete, String result) {
            this.step = step;
            this.secondsToComplete = secondsToComplete;
            this.result = result;
        }

        public int getStep() {
            return step;
        }

        public long getSecondsToComplete() {
            return secondsToComplete;
        }

        public String getResult() {
            return result;
        }
    }
}
