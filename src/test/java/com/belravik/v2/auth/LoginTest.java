package com.belravik.v2.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.belravik.AppTest;
import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.CoreApp;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void anUnpaidAccountStaysOnTheLoginScreenWithTheSubscriptionError() {
        server.setSubscription(Account.SubscriptionEnum.NONE);
        startApp();
        waitFor(() -> destination() == R.id.login);
        click(R.id.loginButton);
        TextView error = view(R.id.loginError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.auth_error_no_subscription), error.getText().toString());
        assertEquals(R.id.login, destination());
    }

    @Test
    public void aPaidAccountIsStoredAndTheAppMovesOnToPairing() {
        signIn();
        assertEquals(R.id.pairDevice, destination());
        assertNotNull(CoreApp.component());
    }
}
