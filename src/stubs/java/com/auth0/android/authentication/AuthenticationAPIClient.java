// Stand-in for the Auth0 SDK's authentication API client. The stand-in credentials manager only
// keeps it; no token is renewed over the network.
package com.auth0.android.authentication;

import com.auth0.android.Auth0;

public class AuthenticationAPIClient {

    private final Auth0 auth0;

    public AuthenticationAPIClient(Auth0 auth0) {
        this.auth0 = auth0;
    }
}
