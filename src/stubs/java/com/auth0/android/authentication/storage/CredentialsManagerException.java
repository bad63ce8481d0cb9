// Stand-in for the Auth0 SDK's CredentialsManagerException: stored credentials could not be read.
package com.auth0.android.authentication.storage;

public class CredentialsManagerException extends RuntimeException {

    public CredentialsManagerException(String message) {
        super(message);
    }

    public CredentialsManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
