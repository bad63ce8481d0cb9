/*
 * Lists nearby devices for pairing on a screen whose view flipper, pairDeviceViews, switches
 * between a permission prompt, the device list and a "turn on device" prompt. onResume gates
 * scanning: it checks the Bluetooth permission, then whether Bluetooth is on, then location
 * services, and only when all three pass does it show the list and ask DeviceViewModel to refresh.
 * The view model's device-list LiveData then drives the flipper, with tryDiscoveryCount counting
 * results since the last reset. Tapping a device stops refreshing, pairs it and navigates to the
 * connect screen. When a device is already paired, onResume enters a settings mode that onPause
 * undoes.
 */
package com.belravik.v2.ui.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravik.R;
import com.belravik.databinding.V2FragmentPairDeviceBinding;
import com.belravik.databinding.V2ViewDeviceListBinding;
import com.belravik.databinding.V2ViewPermissionBinding;
import com.belravik.databinding.V2ViewTurnOnDeviceBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.app.AppPermission;
import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.app.PhoneSettingsManager;
import com.belravik.v2.app.PhoneSettingsRequest;
import com.belravik.v2.ui.BaseFragment;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PairDeviceFragment extends BaseFragment<V2FragmentPairDeviceBinding> {

  private static final Logger LOGGER = LoggerFactory.getLogger(PairDeviceFragment.class);

  /**
   * Indexes of the children of pairDeviceViews. They must match the child order in the layout, or
   * setDisplayedChild shows the wrong panel.
   */
  private static final int VIEW_PERMISSION    = 0;
  private static final int VIEW_DEVICES       = 1;
  private static final int VIEW_TURN_ON_DEVICE = 2;
  /**
   * Counts device-list emissions since the last reset. onResume resets it to 0 and try-again
   * resets it to 1, so the observer's threshold of 3 is reached one result sooner after a retry.
   */
  private int tryDiscoveryCount;

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  @Inject
  PhoneSettingsManager phoneSettingsManager;

  @Inject
  AppPermissionManager appPermissionManager;

  private DeviceViewModel deviceViewModel;
  private DeviceListAdapter deviceListAdapter;
  private V2ViewDeviceListBinding viewDeviceListBinding;
  private V2FragmentPairDeviceBinding fragmentPairDeviceBinding;
  private V2ViewPermissionBinding viewPermissionBinding;
  private V2ViewTurnOnDeviceBinding viewTurnOnDeviceBinding;

  public PairDeviceFragment() {
    super(
        R.layout.v2_fragment_pair_device,
        R.string.app_bar_title_pair_device,
        "PairDevice"
    );
  }

  @Override
  protected V2FragmentPairDeviceBinding bindingInflater(
      final LayoutInflater inflater,
      final ViewGroup container,
      final boolean attachToRoot) {
    return V2FragmentPairDeviceBinding.inflate(inflater, container, attachToRoot);
  }

  @Override
  protected void setupBindings() {
    // All four bindings are bound to the same root, so the list, permission and turn-on panels
    // have to be part of the fragment layout under the ids these bindings look up.
    viewDeviceListBinding = V2ViewDeviceListBinding.bind(binding.getRoot());
    fragmentPairDeviceBinding = V2FragmentPairDeviceBinding.bind(binding.getRoot());
    viewPermissionBinding = V2ViewPermissionBinding.bind(binding.getRoot());
    viewTurnOnDeviceBinding = V2ViewTurnOnDeviceBinding.bind(binding.getRoot());
  }

  @Override
  protected void inject(final AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LOGGER.debug("PAIR DEVICE VIEW CREATED");
    // The view model is created before the adapter and observers below, because they all call into
    // it.
    deviceViewModel = createModel(this, DeviceViewModel.class);

    // Refreshing is stopped first, then the chosen device is handed to the view model, and only
    // then does navigation move to the connect screen.
    deviceListAdapter = new DeviceListAdapter(device -> {
      deviceViewModel.stopRefreshing();
      deviceViewModel.pairDevice(device);
      getNavigation().navigate(R.id.action_pairDevice_to_connectDevice);
    });

    viewDeviceListBinding.deviceList.setAdapter(deviceListAdapter);
    viewDeviceListBinding.deviceList.setHasFixedSize(true);
    viewDeviceListBinding.deviceList
        .setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
    // Pull-to-refresh starts a new scan through the view model. The refreshing LiveData observed
    // below turns the spinner off again.
    viewDeviceListBinding.deviceListRefresh.setOnRefreshListener(() -> deviceViewModel.refreshDeviceList());
    viewPermissionBinding.permissionText.setText(R.string.permission_rationale_location);

    tryDiscoveryCount = 0;

    // The observer is bound to the view lifecycle, so it is dropped with the view and added again
    // when the view is recreated. After onResume, the first empty result makes the count 1 and the
    // second makes it 2; both only show the empty label. The third makes it 3 and switches to the
    // turn-on panel.
    deviceViewModel.getDeviceList().observe(getViewLifecycleOwner(), devices -> {
      this.tryDiscoveryCount++;
      LOGGER.debug("Got new devices list, size {} (try: {})", devices.size(), this.tryDiscoveryCount);
      if ( CollectionUtils.isEmpty(devices) ) {
        // after repeated empty scans, ask the user to turn the device on
        if ( this.tryDiscoveryCount < 3 ) {
          viewDeviceListBinding.deviceListEmpty.setVisibility(View.VISIBLE);
        } else {
          fragmentPairDeviceBinding.pairDeviceViews.setDisplayedChild(VIEW_TURN_ON_DEVICE);
          fragmentPairDeviceBinding.pairDeviceViews.refreshDrawableState();
        }
      } else {
        // A non-empty list always brings back the list panel, which also leaves the turn-on panel
        // if it was showing.
        fragmentPairDeviceBinding.pairDeviceViews.setDisplayedChild(VIEW_DEVICES);
        viewDeviceListBinding.deviceListEmpty.setVisibility(View.GONE);
        deviceListAdapter.setDeviceList(devices);
      }
    });
    deviceViewModel.getRefreshing().observe(
        getViewLifecycleOwner(), isRefreshing -> viewDeviceListBinding.deviceListRefresh.setRefreshing(isRefreshing)
    );

    setOnClickListeners();
  }

  private void setOnClickListeners() {
    viewTurnOnDeviceBinding.buttonDeviceConnectFailedAttempt
        .setOnClickListener(view -> onClickTryAgain());

    viewPermissionBinding.permissionButton
        .setOnClickListener(view -> onPermissionButtonClicked());

    viewPermissionBinding.appSettings
        .setOnClickListener(view -> onAppSettingsClicked());
  }

  /**
   * The count restarts at 1, not 0. The next empty result makes it 2 and only shows the empty
   * label; the one after makes it 3 and shows the turn-on panel again.
   */
  private void onClickTryAgain() {
    this.tryDiscoveryCount = 1;
    viewDeviceListBinding.deviceListEmpty.setVisibility(View.GONE);
    fragmentPairDeviceBinding.pairDeviceViews.setDisplayedChild(VIEW_DEVICES);
    deviceViewModel.refreshDeviceList();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Settings mode is on when a device is already paired. In that mode the back button is shown,
    // back navigation is allowed, auto-navigation on state changes is paused and the current
    // connection is dropped.
    deviceViewModel.setSettingsMode(getAppViewModel().isDevicePaired());
    if ( deviceViewModel.isSettingsMode() ) {
      LOGGER.info("Settings mode");
      binding.appBar.showNavButton(true);
      getAppViewModel().setAllowNavigateBack(true);
      getAppViewModel().pauseAutoNavigateOnStateChange();
      getAppViewModel().disconnect();
    }

    // The count is reset on every resume, including a return from a system prompt.
    this.tryDiscoveryCount = 0;

    // The checks run in order and each failure returns early, so refreshDeviceList runs only when
    // all three pass. A later onResume repeats the checks from the start.
    if ( ! appPermissionManager.checkPermission(requireActivity(), AppPermission.BLUETOOTH) ) {
      fragmentPairDeviceBinding.pairDeviceViews.setDisplayedChild(VIEW_PERMISSION);
      return;
    }

    if ( ! phoneSettingsManager.isBluetoothEnabled() ) {
      LOGGER.warn("Bluetooth is not enabled, asking to enable");
      phoneSettingsManager.enableBluetooth(requireActivity(), PhoneSettingsRequest.ENABLE_BLUETOOTH);
      return;
    }

    if ( ! phoneSettingsManager.isLocationServicesEnabled() ) {
      LOGGER.warn("Location services are not enabled, asking to enable");
      phoneSettingsManager.enableLocationServices(requireActivity());
      return;
    }

    fragmentPairDeviceBinding.pairDeviceViews.setDisplayedChild(VIEW_DEVICES);
    deviceViewModel.refreshDeviceList();
  }

  @Override
  public void onDestroyView() {
    // The view model outlives the view, so refreshing is stopped here. The listener, adapter and
    // layout manager are also detached before the view goes away.
    deviceViewModel.stopRefreshing();
    viewDeviceListBinding.deviceListRefresh.setOnRefreshListener(null);
    viewDeviceListBinding.deviceList.setAdapter(null);
    viewDeviceListBinding.deviceList.setLayoutManager(null);
    deviceListAdapter = null;
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Settings mode is undone here and auto-navigation resumes. The next onResume recomputes the
    // mode from the paired state.
    if ( deviceViewModel.isSettingsMode() ) {
      deviceViewModel.setSettingsMode(false);
      getAppViewModel().resumeAutoNavigateOnStateChange();
    }
  }

  /**
   * Location services are requested only if the permission check already passes right after the
   * request call returns.
   */
  public void onPermissionButtonClicked() {
    LOGGER.debug("Clicked request permissions button");
    appPermissionManager.requestPermission(requireActivity(), AppPermission.BLUETOOTH);
    if ( appPermissionManager.checkPermission(requireActivity(), AppPermission.BLUETOOTH)) {
      phoneSettingsManager.enableLocationServices(requireActivity());
    }
  }

  public void onAppSettingsClicked() {
    LOGGER.debug("Clicked android app settings button");
    // Opens the system details page for this app, addressed by a "package" URI built from the
    // app's package name, where the user can grant the permission by hand.
    final Intent stnIntent = new Intent();
    stnIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    stnIntent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
    startActivity(stnIntent);
  }

}
