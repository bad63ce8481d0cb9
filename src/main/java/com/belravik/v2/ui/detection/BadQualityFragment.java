/*
 * Shows the bad Bluetooth quality screen and removes itself once the detection model reports OK
 * Bluetooth quality. It reads the same activity-owned DetectionViewModel that DetectionFragment
 * watches before it opens this screen. It pops the back stack rather than navigating forward,
 * which returns to the screen beneath it.
 */
package com.belravik.v2.ui.detection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belravik.R;
import com.belravik.databinding.V2FragmentBadQualityBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.ui.BaseFragment;

public class BadQualityFragment extends BaseFragment<V2FragmentBadQualityBinding> {

    public BadQualityFragment() {
        // Unlike the adjust-headset screen, no title resource is passed, only the layout and the
        // screen name.
        super(R.layout.v2_fragment_bad_quality, "BadQuality");
    }


    @Override
    protected V2FragmentBadQualityBinding bindingInflater(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachToRoot
    ) {
        return V2FragmentBadQualityBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DetectionViewModel viewModel = createModel(requireActivity(), DetectionViewModel.class);
        // SHOW_BAD_BLUETOOTH_VIEW is ignored here, so the screen stays until an OK value arrives.
        viewModel.getBluetoothQuality().observe(getViewLifecycleOwner(), status -> {
            if (status.equals(BluetoothQualityStatus.OK)) {
                // Bluetooth quality acceptable again, go back
                getNavigation().popBackStack();
            }
        });

    }
}
