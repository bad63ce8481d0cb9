/*
 * Starts the app with no sign-in and checks that navigation settles on the login destination, with
 * its login button visible and enabled.
 */
package com.belravik.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belravik.AppTest;
import com.belravik.R;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void theLoginScreenAppearsWithItsButton() {
        startApp();
        waitFor(() -> destination() == R.id.login);
        View button = view(R.id.loginButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isEnabled());
    }
}
