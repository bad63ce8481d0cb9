/*
 * Supplies the view a snackbar attaches to; UserFeedbackManager calls getContainerView for each
 * message shown.
 */
package com.belravik.v2.app;

import android.view.View;

public interface UserFeedbackHost {
    View getContainerView();
}
