/*
 * Holds one snackbar message: its type, its text as either a string or a string resource id, and
 * an optional click action whose label is also a string or a resource id. The action methods
 * return this so they chain onto construction, and UserFeedbackManager reads the getters to build
 * the snackbar.
 */
package com.belravik.v2.app;

import android.view.View;

import androidx.annotation.StringRes;

public class FeedbackMessage {

    private FeedbackMessageType type;
    private String message;
    @StringRes
    private int messageResId;
    private String actionLabel;
    @StringRes
    private int actionLabelResId;
    private View.OnClickListener action;

    public FeedbackMessage(FeedbackMessageType type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * With this constructor message stays null, so UserFeedbackManager falls back to the resource
     * id. The string constructor leaves messageResId at 0.
     */
    public FeedbackMessage(FeedbackMessageType type, int messageResId) {
        this.type = type;
        this.messageResId = messageResId;
    }

    public FeedbackMessage action(String label, View.OnClickListener action) {
        this.actionLabel = label;
        this.action = action;
        return this;
    }

    public FeedbackMessage action(@StringRes int labelResId, View.OnClickListener action) {
        this.actionLabelResId = labelResId;
        this.action = action;
        return this;
    }

    public FeedbackMessageType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public View.OnClickListener getAction() {
        return action;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public int getActionLabelResId() {
        return actionLabelResId;
    }
}
