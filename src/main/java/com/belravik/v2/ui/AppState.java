/*
 * Lists the states AppViewModel can report, each tied to the global navigation action that
 * AppActivity follows when that state becomes current.
 */
package com.belravik.v2.ui;

import com.belravik.R;

public enum AppState {

    NOT_AUTHENTICATED(R.id.action_global_login),
    NO_DEVICE_PAIRED(R.id.action_global_pairDevice),
    NOT_CONNECTED(R.id.action_global_connectDevice),
    OK(R.id.action_global_detection),
    ACCOUNTS_WITH_ACCESS(R.id.action_global_accounts_with_access);

    private int navigationActionId;

    AppState(int navigationActionId) {
        this.navigationActionId = navigationActionId;
    }

    public int getNavigationActionId() {
        return navigationActionId;
    }
}
