/*
 * Shows FeedbackMessage objects as snackbars on whichever host was last given to setFeedbackHost.
 * The host is mutable state on an instance scoped @Singleton. A message shown before any host is
 * set, or after the host is set to null, is only logged as a warning.
 */
package com.belravik.v2.app;

import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class UserFeedbackManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserFeedbackManager.class);

    private final Context context;
    private UserFeedbackHost feedbackHost;

    @Inject
    public UserFeedbackManager(final Context context) {
        this.context = context;
    }

    public void setFeedbackHost(final UserFeedbackHost feedbackHost) {
        this.feedbackHost = feedbackHost;
    }

    public void showSnackbar(FeedbackMessage message) {
        if (feedbackHost != null) {
            Snackbar snackbar;
            // Literal text wins over the resource id. Text that is null, empty or whitespace falls
            // back to messageResId, which is 0 when the string constructor was used.
            if (StringUtils.isNotBlank(message.getMessage())) {
                snackbar = Snackbar.make(feedbackHost.getContainerView(), message.getMessage(), message.getType().getLength());
            } else {
                snackbar = Snackbar.make(feedbackHost.getContainerView(), message.getMessageResId(), message.getType().getLength());
            }

            // An action is added only when a listener exists, and its label follows the same
            // text-then-resource-id rule.
            if (message.getAction() != null) {
                if (StringUtils.isNotBlank(message.getActionLabel())) {
                    snackbar.setAction(message.getActionLabel(), message.getAction());
                } else {
                    snackbar.setAction(message.getActionLabelResId(), message.getAction());
                }
            }

            // The type's color value is used as a resource id for the snackbar view background.
            snackbar.getView().setBackgroundResource(message.getType().getColor());
            snackbar.show();
        } else {
            LOGGER.warn("Feedback host when showing snackbar with message {} was null", message.getMessage());
        }
    }
}
