// Stand-in for the Auth0 SDK's Credentials: the access token a login hands out and when it expires.
package com.auth0.android.result;

import java.util.Date;

public class Credentials {

    private final String accessToken;
    private final Date expiresAt;

    public Credentials(String accessToken, Date expiresAt) {
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }
}
