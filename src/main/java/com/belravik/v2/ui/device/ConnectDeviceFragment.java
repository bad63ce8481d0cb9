/*
 * Shows one of five connection panels in deviceStatusView for each device status the app view
 * model reports, and wires each panel's button to connect, disconnect or confirm.
 * connectionAttempts links the steps: it counts CONNECTING statuses, and that count decides
 * whether a DISCONNECTED status shows the first-time panel or a failed-attempt panel, and whether
 * CONNECTED shows a five-second confirmation first. Auto-navigation is paused in onResume on a
 * first connect and resumed only in gotoConnectedStep. The connecting icon loops by restarting
 * itself from its end callback until onDestroyView unregisters it.
 */
package com.belravik.v2.ui.device;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.belravik.R;
import com.belravik.databinding.V2FragmentConnectDeviceBinding;
import com.belravik.databinding.V2ViewBluetoothDisabledBinding;
import com.belravik.databinding.V2ViewConnectedBinding;
import com.belravik.databinding.V2ViewConnectingBinding;
import com.belravik.databinding.V2ViewDisconnectedBinding;
import com.belravik.databinding.V2ViewTurnOnDeviceBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.app.PhoneSettingsManager;
import com.belravik.v2.app.PhoneSettingsRequest;
import com.belravik.v2.device.DeviceStatus;
import com.belravik.v2.ui.BaseFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class ConnectDeviceFragment extends BaseFragment<V2FragmentConnectDeviceBinding> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConnectDeviceFragment.class);

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    PhoneSettingsManager phoneSettingsManager;

    /**
     * Child positions passed to deviceStatusView.setDisplayedChild, so each value must match the
     * order of that view's children in the layout.
     */
    private static final int STEP_DISCONNECTED = 0;
    private static final int STEP_TURN_ON_DEVICE = 1;
    private static final int STEP_CONNECTING = 2;
    private static final int STEP_BLUETOOTH_DISABLED = 3;
    private static final int STEP_CONNECTION_ESTABLISHED = 4;

    private V2ViewDisconnectedBinding viewDisconnectedBinding;
    private V2ViewConnectedBinding viewConnectedBinding;
    private V2ViewBluetoothDisabledBinding viewBluetoothDisabledBinding;
    private V2ViewTurnOnDeviceBinding viewTurnOnDeviceBinding;
    private V2ViewConnectingBinding viewConnectingBinding;
    private AnimatedVectorDrawableCompat animatedVector;
    /**
     * CONNECTING statuses seen since the last reset; zero means no attempt yet. It is reset on
     * view creation, on resume, in gotoConnectedStep and when auto-reconnect is stopped.
     */
    private int connectionAttempts;

    public ConnectDeviceFragment() {
        super(R.layout.v2_fragment_connect_device, R.string.app_bar_title_connect_device, "ConnectDevice");
    }

    @Override
    protected V2FragmentConnectDeviceBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return V2FragmentConnectDeviceBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void setupBindings() {
        ConstraintLayout root = binding.getRoot();
        // All five bindings bind the same root, so each panel's required views must be found
        // inside the fragment layout's tree, or bind throws.
        viewDisconnectedBinding = V2ViewDisconnectedBinding.bind(root);
        viewConnectedBinding = V2ViewConnectedBinding.bind(root);
        viewBluetoothDisabledBinding = V2ViewBluetoothDisabledBinding.bind(root);
        viewTurnOnDeviceBinding = V2ViewTurnOnDeviceBinding.bind(root);
        viewConnectingBinding = V2ViewConnectingBinding.bind(root);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        connectionAttempts = 0;
        // A true result pauses auto-navigation so status changes don't move away from this screen;
        // gotoConnectedStep resumes it.
        if (getAppViewModel().getAndResetIsFirstConnect()) {
            getAppViewModel().pauseAutoNavigateOnStateChange();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("DEVICE VIEW CREATED");
        connectionAttempts = 0;

        animatedVector = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ic_connecting);

        // Observing with the view's lifecycle owner drops the observer at onDestroyView, and a new
        // view gets the current status delivered again.
        getAppViewModel().getDeviceStatus().observe(getViewLifecycleOwner(), this::bindDeviceStatus);
        setOnClickListeners();
    }

    private void bindDeviceStatus(DeviceStatus status) {
        switch (status) {
            case DISCONNECTED:
                ensureBluetoothEnabled();
                // After CONNECTING then DISCONNECTED, connectionAttempts is 1, so the
                // turn-on-device panel shows if Bluetooth is on and the Bluetooth-disabled panel
                // if not. With no attempt, the plain disconnected panel shows.
                if (connectionAttempts > 0) {
                    binding.deviceStatusView.setDisplayedChild(
                            phoneSettingsManager.isBluetoothEnabled() ?
                                    STEP_TURN_ON_DEVICE : STEP_BLUETOOTH_DISABLED
                    );
                } else {
                    binding.deviceStatusView.setDisplayedChild(STEP_DISCONNECTED);
                }
                break;
            case CONNECTING:
                binding.deviceStatusView.setDisplayedChild(STEP_CONNECTING);
                animateIcon();
                connectionAttempts++;
                break;
            case CONNECTED:
                // With no attempt seen, for example when already connected on arrival, the
                // confirmation panel and its delay are skipped.
                if (connectionAttempts > 0) {
                    binding.deviceStatusView.setDisplayedChild(STEP_CONNECTION_ESTABLISHED);
                    // The delay keeps the confirmation panel on screen for five seconds.
                    // AutoDispose ends the timer with the view's lifecycle, so gotoConnectedStep
                    // cannot run after the view is gone.
                    Observable.timer(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                            .subscribe(tick -> gotoConnectedStep());
                } else {
                    gotoConnectedStep();
                }
                break;
        }
    }

    private void animateIcon() {
        if (animatedVector != null) {
            viewConnectingBinding.icConnecting.setImageDrawable(animatedVector);
            // The callback restarts the drawable each time it ends, which makes the icon loop.
            animatedVector.registerAnimationCallback(animationCallback);
            animatedVector.start();
        }
    }

    private final Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            if (animatedVector != null) {
                // Posting to the view's queue starts the next run after this end callback has
                // returned, not from inside it.
                viewConnectingBinding.icConnecting.post(animatedVector::start);
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and clearing the drawable stops the loop, since both animateIcon and the
        // callback skip a null drawable.
        if (animatedVector != null) {
            animatedVector.unregisterAnimationCallback(animationCallback);
            animatedVector = null;
        }
    }

    /**
     * Leaves the displayed panel as it is; it only resumes auto-navigation and clears the attempt
     * count.
     */
    private void gotoConnectedStep() {
        // App is connected now, we can auto navigate when requested
        getAppViewModel().resumeAutoNavigateOnStateChange();
        connectionAttempts = 0;
    }

    private void ensureBluetoothEnabled() {
        if (!phoneSettingsManager.isBluetoothEnabled()) {
            LOGGER.warn("Bluetooth is not enabled, asking to enable");
            // The result of this request is not handled in this class.
            phoneSettingsManager.enableBluetooth(requireActivity(), PhoneSettingsRequest.ENABLE_BLUETOOTH);
        }
    }

    private void connect() {
        getAppViewModel().connect();
    }

    private void setOnClickListeners() {
        viewDisconnectedBinding.buttonDeviceConnect.setOnClickListener(v -> connect());
        viewConnectingBinding.buttonStopAutoReconnect.setOnClickListener(v -> {
            // Switches to the disconnected step right away instead of waiting for the status to
            // change. The attempts are forgotten, so that status keeps this step.
            binding.deviceStatusView.setDisplayedChild(STEP_DISCONNECTED);
            connectionAttempts = 0;
            getAppViewModel().disconnect();
        });
        viewConnectedBinding.buttonDeviceConnectionEstablished.setOnClickListener(v -> gotoConnectedStep());
        // The connection starts right after the request, without waiting for the user's answer.
        viewBluetoothDisabledBinding.buttonDeviceConnectBluetooth.setOnClickListener(v -> {
            ensureBluetoothEnabled();
            connect();
        });
        viewTurnOnDeviceBinding.buttonDeviceConnectFailedAttempt.setOnClickListener(v -> connect());
    }
}
