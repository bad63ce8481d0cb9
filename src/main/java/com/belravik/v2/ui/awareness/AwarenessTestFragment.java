/*
 * Runs a timed awareness test as a sequence of step views inside a view switcher. The
 * AwarenessViewModel, obtained with the activity, holds the current step index. Each change of
 * that index selects the matching child view and its AwarenessTestStep. The step's init shows a
 * random picture or colour and starts a timer; when the timer fires, it records a result and
 * advances the index. An index with no step, including the one after the last, pops back in the
 * navigation stack.
 */
package com.belravik.v2.ui.awareness;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.belravik.R;
import com.belravik.databinding.V2FragmentAwarenessTestBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.VibrationUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AwarenessTestFragment extends BaseFragment<V2FragmentAwarenessTestBinding> {
    private static final Random random = new Random();
    private static final Logger LOGGER = LoggerFactory.getLogger(AwarenessTestFragment.class);

    // Random value in [min, max)
    static int randomInt(int min, int max) {
        // nextInt(bound) returns 0 to bound-1, so randomInt(0, 5) yields 0 to 4; max must exceed
        // min, and an empty choices array makes nextInt throw IllegalArgumentException.
        return random.nextInt(max - min) + min;
    }

    @Inject
    SchedulersProvider schedulers;
    @Inject
    SoundUtils soundUtils;
    @Inject
    VibrationUtils vibrationUtils;

    private AwarenessViewModel viewModel;
    /**
     * Index i of this array must match child i of awarenessTestViews, because the step index
     * selects both.
     */
    private final AwarenessTestStep[] steps = {
            new ShowRandomAnimal(),
            new ShowRandomColor(),
    };

    public AwarenessTestFragment() {
        super(R.layout.v2_fragment_awareness_test, "Awareness Test");
    }

    @Override
    protected V2FragmentAwarenessTestBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return V2FragmentAwarenessTestBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createModel(requireActivity(), AwarenessViewModel.class);

        soundUtils.setSoundEnabled(false);
        vibrationUtils.setVibrationEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // start sets the index to 0 and resets the step clock each time a view is created, so
        // returning to this screen restarts the test at the first step.
        viewModel.start();

        viewModel.observeCurrentStep().observe(
                getViewLifecycleOwner(),
                step -> {
                    // The guard rejects any negative index and step == steps.length, which is
                    // reached after the last step's timer calls endStep; with two steps, index 2
                    // ends the test.
                    if (step > -1 && step < steps.length) {
                        binding.awarenessTestViews.setDisplayedChild(step);
                        View stepView = binding.awarenessTestViews.getCurrentView();
                        // init runs after setDisplayedChild, so getCurrentView returns this step's
                        // child.
                        steps[step].init(stepView);
                    } else {
                        LOGGER.warn("nothing for step {}, returning to detection screen", step);
                        getNavigation().popBackStack();
                    }
                });
    }

    private Choice showRandomChoiceView(String stepName, View view, int id, Choice[] choices, int seconds, boolean color) {
        ImageView imageView = view.findViewById(id);

        if (imageView != null) {
            // Picks one choice uniformly; that same choice is captured by the timer callback and
            // returned to the caller.
            Choice choice = choices[randomInt(0, choices.length)];
            if (color) {
                // For colour steps, resId is a colour resource painted as the background;
                // otherwise it is a drawable decoded to a bitmap.
                imageView.setBackgroundColor(ContextCompat.getColor(requireContext(), choice.resId));
            } else {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), choice.resId));
            }

            // The timer is held by the view model's disposables and also ends with this view, so a
            // step left or shown again (a new view starts the test over) is not ended by it.
            viewModel.addSubscription(
                    Observable
                            .timer(seconds, TimeUnit.SECONDS)
                            .observeOn(schedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                            .subscribe(s -> {
                                // For example: Animal 'cat' shown for 2 seconds.
                                String result = String.format("%s '%s' shown for %d seconds", stepName, choice.name, seconds);
                                LOGGER.info("Recording result of step and moving on after {} seconds: {}", seconds, result);

                                // endStep advances the index, which fires the observer in
                                // onViewCreated and initialises the next step.
                                viewModel.endStep(result);
                            })
            );

            return choice;
        } else {
            LOGGER.error("Could not initialize awareness test step: could not find imageview in step {}", stepName);
            getNavigation().popBackStack();
        }

        // Null is returned only when the ImageView is missing, after a return in the navigation
        // stack has been requested.
        return null;
    }

    /**
     * init receives the step's child view and starts whatever ends the step; getRandomChoice
     * reports what init showed.
     */
    public interface AwarenessTestStep {
        void init(View view);

        Choice getRandomChoice();

        String getResult();
    }

    private void initStep1View(View view) {

    }

    private void initStep2View(View view) {

    }

    class ShowRandomAnimal implements AwarenessTestStep {
        private Choice selected;

        @Override
        public void init(View view) {
            Choice[] choices = {
                    new Choice("bird", R.drawable.animal_bird),
                    new Choice("cat", R.drawable.animal_cat),
                    new Choice("crab", R.drawable.animal_crab),
                    new Choice("frog", R.drawable.animal_frog),
                    new Choice("pig", R.drawable.animal_pig),
            };

            selected = showRandomChoiceView("Animal", view, R.id.animal_image, choices, 2, false);
        }

        @Override
        public Choice getRandomChoice() {
            return selected;
        }

        @Override
        public String getResult() {
            return null;
        }
    }

    class ShowRandomColor implements AwarenessTestStep {
        private Choice selected;

        @Override
        public void init(View view) {
            Choice[] choices = {
                    new Choice("yellow", R.color.awareness_test_yellow),
                    new Choice("green", R.color.awareness_test_green),
                    new Choice("blue", R.color.awareness_test_blue),
                    new Choice("purple", R.color.awareness_test_purple),
                    new Choice("red", R.color.awareness_test_red),
                    new Choice("orange", R.color.awareness_test_orange),
            };

            selected = showRandomChoiceView("Color", view, R.id.color_block, choices, 2, true);
        }

        @Override
        public Choice getRandomChoice() {
            return selected;
        }

        @Override
        public String getResult() {
            return null;
        }
    }

    /**
     * Pairs a label used in the logged result with the resource id that is displayed.
     */
    static class Choice {
        public final String name;
        public final int resId;

        public Choice(String name, int resId) {
            this.name = name;
            this.resId = resId;
        }
    }
}
