// Stand-in for the Auth0 SDK 2.x Callback: the answer of an asynchronous request.
package com.auth0.android.callback;

public interface Callback<T, U> {

    void onSuccess(T result);

    void onFailure(U error);
}
