// Stand-in for the Auth0 SDK's BaseCallback, in the 2.x form: the same two answers as Callback.
package com.auth0.android.callback;

public interface BaseCallback<T, U> extends Callback<T, U> {
}
