// Stand-in for the Auth0 Android SDK's account holder (com.auth0:auth0). It reads the tenant domain
// and client id from the app's string resources; the real SDK stays off the class path.
package com.auth0.android;

import android.content.Context;

/**
 * The Auth0 account the app signs in with, read from the strings com_auth0_domain and
 * com_auth0_client_id.
 */
public class Auth0 {

    private final String clientId;
    private final String domain;

    public Auth0(Context context) {
        this.domain = getResourceFromContext(context, "com_auth0_domain");
        this.clientId = getResourceFromContext(context, "com_auth0_client_id");
    }

    public String getClientId() {
        return clientId;
    }

    public String getDomain() {
        return domain;
    }

    private static String getResourceFromContext(Context context, String resName) {
        int stringRes = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        if (stringRes == 0) {
            throw new IllegalArgumentException("The 'R.string." + resName + "' value it's not defined in your project's resources file.");
        }
        return context.getString(stringRes);
    }
}
