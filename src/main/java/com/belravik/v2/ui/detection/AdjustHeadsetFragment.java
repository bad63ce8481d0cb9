/*
 * Shows the adjust-headset screen and leaves it once the detection model reports good EEG data
 * quality. It builds its view through its binding class and takes its dependencies from the app
 * component. In onViewCreated it subscribes to the data quality stream of the DetectionViewModel
 * obtained with the activity as owner, the same call DetectionFragment uses before it navigates
 * here on bad quality.
 */
package com.belravik.v2.ui.detection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belravik.R;
import com.belravik.databinding.V2FragmentAdjustHeadsetBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.quality.EegQuality;
import com.belravik.v2.ui.BaseFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdjustHeadsetFragment extends BaseFragment<V2FragmentAdjustHeadsetBinding> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AdjustHeadsetFragment.class);

    public AdjustHeadsetFragment() {
        // Hands the base fragment the layout, a title string resource and the screen name
        // "AdjustHeadset".
        super(R.layout.v2_fragment_adjust_headset, R.string.adjust_headset_title, "AdjustHeadset");
    }


    @Override
    protected V2FragmentAdjustHeadsetBinding bindingInflater(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachToRoot
    ) {
        return V2FragmentAdjustHeadsetBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtained with the activity rather than this fragment as owner, so this screen reads the
        // same model as DetectionFragment.
        DetectionViewModel viewModel = createModel(requireActivity(), DetectionViewModel.class);
        // Observed with the view lifecycle owner, so the callback stops when the view is
        // destroyed; only GOOD navigates, and any other value keeps this screen shown.
        viewModel.getDataQuality().observe(getViewLifecycleOwner(), quality -> {
            if (quality.equals(EegQuality.GOOD)) {
                // Headset adjusted, navigate to detection
                getNavigation().navigate(R.id.action_global_detection);
            }
        });

    }
}
