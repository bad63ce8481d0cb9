/*
 * Drives the accounts-with-access settings screen against the server stub. Access is granted by
 * feeding a code back through the scanner's activity result, shown as a list row, and revoked
 * through a confirm dialog. Other tests call the screen's view model directly: with no token,
 * offline, or after an activity recreation that must drop the restored revoke dialog. The private
 * scan helper plays the whole scanner round trip.
 */
package com.belravik.v2.ui.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.AccountAppTest;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.ui.settings.SettingsAccountsWithAccess;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

public class AccountsWithAccessTest extends AccountAppTest {

    @Test
    public void accessIsGivenFromAScannedCodeListedAndRevoked() {
        // The stub must hold the account before a code naming it is scanned, or the grant is
        // refused as in the third test.
        server.addAccount(new Account().id("nurse-41").firstName("Nora").lastName("Ruiz").emailAddress("nora.ruiz@example.com"));
        signIn();
        openSettings();
        preference(SettingsAccountsWithAccess.class).performClick();
        waitFor(() -> destination() == R.id.accountsWithAccess);
        View empty = view(R.id.accountsWithAccessListEmpty);
        // The empty view marks the state before any grant; the same view is checked again after
        // the revoke.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The code holds the account id added to the stub above; the success message shows once
        // the grant is accepted.
        scan("epi-qr-grant://accountid:nurse-41", R.string.access_given_success);
        RecyclerView list = view(R.id.accountsWithAccessList);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(R.id.accountsWithAccess, destination());
        // The row title joins the account's first and last name with a space.
        assertEquals("Nora Ruiz", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        // The row click opens the confirm dialog; idling lets it show before the latest dialog is
        // read.
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(R.string.settings_revoke_access_success));
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRevokeQuestionOpenWhenTheActivityIsRecreatedClosesWithoutACrash() {
        server.addAccount(new Account().id("nurse-42").firstName("Ida").lastName("Berg"));
        signIn();
        openSettings();
        preference(SettingsAccountsWithAccess.class).performClick();
        waitFor(() -> destination() == R.id.accountsWithAccess);
        scan("epi-qr-grant://accountid:nurse-42", R.string.access_given_success);
        RecyclerView list = view(R.id.accountsWithAccessList);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        idle();

        // as on a rotation: the fragment manager restores the open dialog
        activity = controller.recreate().get();
        idle();
        // After recreation no RevokeAccessDialog may remain among the nav host's child fragments,
        // so the dialog the fragment manager restored has been dismissed.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof RevokeAccessDialog));
        // the server serves the whole class: the access goes again
        new ViewModelProvider(activity, new BaseFragment.Injector().getViewModelFactory()).get(AccountsWithAccessViewModel.class)
                .revokeAccess(cachedProfile().getAccessGrants().get(0).getId()).blockingGet();
    }

    @Test
    public void aCodeThatNamesNoAccountTheServerHoldsIsRefused() {
        signIn();
        openSettings();
        preference(SettingsAccountsWithAccess.class).performClick();
        waitFor(() -> destination() == R.id.accountsWithAccess);
        // A code naming no account the stub holds ends in the failure message.
        scan("hello world", R.string.access_given_failed);
    }

    @Test
    public void withoutAStoredTokenARequestGetsA401() {
        startApp();
        // The view model is built with BaseFragment's injector factory and scoped to the activity,
        // with no sign-in beforehand.
        AccountsWithAccessViewModel model = new ViewModelProvider(activity, new BaseFragment.Injector().getViewModelFactory())
                .get(AccountsWithAccessViewModel.class);
        try {
            model.grantAccess("account-2").blockingGet();
            // Reaching this line means the request succeeded without a token; any exception other
            // than HttpException also fails the test by propagating.
            fail("granted without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void offlineWithoutAProfileTheListRefreshDoesNotThrow() {
        startApp();
        setOnline(false);
        new ViewModelProvider(activity, new BaseFragment.Injector().getViewModelFactory())
                .get(AccountsWithAccessViewModel.class).refreshAccountsWithAccessList();
        idle();
    }

    /** Opens the scanner, which covers the app and then hands back the code it read. */
    private void scan(String code, int message) {
        click(R.id.giveAccessButton);
        // The button must have started an activity for result with the scan action, or the
        // assertion fails.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intents.Scan.ACTION, scan.intent.getAction());
        // Pausing and stopping first matches the scanner covering the app, so the result arrives
        // while the activity is stopped.
        controller.pause().stop();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        // The message is awaited before the restart, so it has to show while the activity is still
        // stopped.
        waitFor(() -> shows(message));
        // Restarting and resuming brings the activity back for the steps that follow.
        controller.restart().resume();
    }
}
