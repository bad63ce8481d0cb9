// Stand-in for the Auth0 SDK's AuthenticationException: a failed web login or logout.
package com.auth0.android.authentication;

public class AuthenticationException extends RuntimeException {

    private final String description;

    public AuthenticationException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
