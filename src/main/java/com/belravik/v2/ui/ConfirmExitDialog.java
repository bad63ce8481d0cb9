/*
 * Confirmation dialog for leaving the app. On confirm it disconnects the device connection manager
 * and then finishes the activity and removes its task; on cancel it only dismisses itself.
 */
package com.belravik.v2.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.belravik.R;
import com.belravik.v2.CoreApp;
import com.belravik.v2.device.DeviceConnectionManager;

import javax.inject.Inject;

public class ConfirmExitDialog extends AppCompatDialogFragment {

    @Inject
    DeviceConnectionManager deviceConnectionManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, which runs before onCreateDialog, so
        // deviceConnectionManager is set before the exit button can use it.
        CoreApp.component().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder
                .setTitle(R.string.confirm_exit_app_title)
                .setMessage(R.string.confirm_exit_app)
                .setPositiveButton(R.string.button_exit, (dialogInterface, i) -> {
                    // Disconnects before finishing the activity, so the connection is closed while
                    // the activity still exists.
                    deviceConnectionManager.disconnect();
                    requireActivity().finishAndRemoveTask();
                })
                .setNegativeButton(R.string.button_cancel, (dialogInterface, i) -> dismiss());
        return builder.create();
    }
}
