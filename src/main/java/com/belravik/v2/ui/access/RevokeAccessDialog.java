/*
 * A confirmation dialog fragment for removing an access grant. It holds the grant and a click
 * listener from the caller, and injects its dependencies in onCreate. If no grant is present, it
 * dismisses itself before any dialog is built. Otherwise onCreateDialog builds an alert: the
 * positive button runs the caller's listener, the negative button cancels, and the message
 * includes the grantee's full name.
 */
package com.belravik.v2.ui.access;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.belravik.R;
import com.belravik.api.client.android.model.AccessGrant;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.CoreApp;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.auth.AuthenticationManager;

import java.util.Objects;

import javax.inject.Inject;

public class RevokeAccessDialog extends AppCompatDialogFragment {

    @Inject
    AuthenticationManager authenticationManager;
    @Inject
    UserFeedbackManager userFeedbackManager;

    private final DialogInterface.OnClickListener onAccessRevokeClicked;
    private final AccessGrant accountWithAccess;

    /**
     * The fragment manager restores a shown dialog through this constructor when the activity is
     * recreated (a rotation, for example). The grant and the listener are not restored with it,
     * so that dialog closes instead of showing.
     */
    public RevokeAccessDialog() {
        this(null, null);
    }

    public RevokeAccessDialog(AccessGrant accountWithAccess,
                              DialogInterface.OnClickListener onAccessRevokeClicked) {
        this.accountWithAccess = accountWithAccess;
        this.onAccessRevokeClicked = onAccessRevokeClicked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills the annotated fields, which is why they are package-visible rather than
        // private.
        CoreApp.component().inject(this);
        if (accountWithAccess == null) {
            // Turning off showsDialog before dismissing keeps the fragment from building its
            // dialog, since onCreateDialog would otherwise read the null grant.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Confirming the dialog does nothing here except pass the click to the caller's listener.
        builder.setPositiveButton(R.string.settings_revoke_access_dialog_button_positive_text, onAccessRevokeClicked)
                .setNegativeButton(R.string.settings_revoke_access_dialog_button_negative_text, (dialog, which) -> dialog.cancel())
                .setMessage(Objects.requireNonNull(getContext()).getString(R.string.settings_revoke_access_dialog_text,
                        getFullName(accountWithAccess.getGrantee())));

        return builder.create();
    }

    private String getFullName(Account account) {
        // Joins the two names with one space, so "Ada" and "Lee" give "Ada Lee". A null part is
        // written as "null".
        return account.getFirstName() + " " + account.getLastName();
    }
}
