// Stand-in for the Auth0 SDK's Storage: where the credentials manager keeps its values.
package com.auth0.android.authentication.storage;

public interface Storage {

    void store(String name, String value);

    String retrieveString(String name);

    void remove(String name);
}
