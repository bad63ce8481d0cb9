/*
 * Connects the login screen to AuthenticationManager: login and the error lookup are passed
 * straight through. A subscription opened in the constructor copies the manager's auth status
 * stream into a Boolean LiveData on the main thread. That subscription lives in a
 * CompositeDisposable that is cleared in onCleared.
 */
package com.belravik.v2.ui.auth;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthStatus;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.auth.LoginCallback;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final AuthenticationManager authenticationManager;
    private final SchedulersProvider schedulers;
    /**
     * True only when the latest status equals AuthStatus.AUTHENTICATED and false for any other
     * status; null until the first status arrives.
     */
    private final MutableLiveData<Boolean> authenticated = new MutableLiveData<>();

    @Inject
    public LoginViewModel(
            AuthenticationManager authenticationManager,
            SchedulersProvider schedulers) {
        this.authenticationManager = authenticationManager;
        this.schedulers = schedulers;

        subscriptions.add(authenticationManager.getAuthenticatedStatus()
                .observeOn(schedulers.mainThread())
                .subscribe(authStatus -> authenticated.setValue(authStatus.equals(AuthStatus.AUTHENTICATED))));
    }

    public void login(Activity activity, LoginCallback callback) {
        authenticationManager.login(activity, callback);
    }

    public int getErrorMessage() {
        return authenticationManager.getAuthenticationError();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the status subscription, so the manager's stream stops delivering into this
        // discarded model.
        subscriptions.clear();
    }
}
