/*
 * Holds the state behind a list of access grants and exposes it as LiveData: the grants, one
 * account read from the profile, and a flag for whether a refresh is running.
 * refreshAccountsWithAccessList raises the flag and fetches the profile on the io scheduler. It
 * publishes the results on the main thread and starts a 5-second timer, which calls
 * stopRefreshingAccountsWithAccessList. That method cancels the fetch, makes sure the list is
 * non-null, and lowers the flag. grantAccess and revokeAccess pass straight through to the
 * authentication manager.
 */
package com.belravik.v2.ui.access;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belravik.api.client.android.model.AccessGrant;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccountsWithAccessViewModel extends ViewModel {
    private final AuthenticationManager authenticationManager;
    private final SchedulersProvider schedulers;

    private final MutableLiveData<List<AccessGrant>> accountsWithAccessList = new MutableLiveData<>();
    private final MutableLiveData<Account> neurologist = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshingAccountsWithAccessList = new MutableLiveData<>();

    private Disposable refreshSubscription;
    private Disposable refreshTimer;

    @Inject
    public AccountsWithAccessViewModel(AuthenticationManager authenticationManager, SchedulersProvider schedulers) {
        this.authenticationManager = authenticationManager;
        this.schedulers = schedulers;
    }


    public void refreshAccountsWithAccessList() {
        // setValue must run on the main thread, so this method is meant to be called from the UI.
        refreshingAccountsWithAccessList.setValue(true);
        // fetch from server
        refreshSubscription = authenticationManager.refreshProfile()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(account -> {
                    accountsWithAccessList.setValue(account.getAccessGrants());
                    neurologist.setValue(account.getNeurologist());
                });
        // stop the refresh indicator after a fixed delay, counted from the latest refresh
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        // Each call throws away the previous timer, so the indicator stays on for 5 seconds after
        // the last call. For example, calls at 0 s and 3 s stop it at 8 s, not at 5 s.
        refreshTimer = Observable.timer(5, TimeUnit.SECONDS).observeOn(schedulers.mainThread())
                .subscribe(tick -> stopRefreshingAccountsWithAccessList());
    }

    public Single<Account> grantAccess(String accountId) {
        return authenticationManager.grantAccess(accountId);
    }

    public Single<Account> revokeAccess(String accountId) {
        return authenticationManager.revokeAccess(accountId);
    }

    public MutableLiveData<List<AccessGrant>> getAccountsWithAccessList() {
        return accountsWithAccessList;
    }

    public MutableLiveData<Account> getNeurologist() {
        return neurologist;
    }

    public LiveData<Boolean> getRefreshingAccountsWithAccessList() {
        return refreshingAccountsWithAccessList;
    }

    public void stopRefreshingAccountsWithAccessList() {
        // When the timer fires, this cuts off a fetch that is still running, so its result never
        // reaches the LiveData.
        refreshSubscription.dispose();
        // A missing or empty list is replaced with a new empty list, so observers always get a
        // non-null list and are notified again even when nothing was loaded.
        if (accountsWithAccessList.getValue() == null || accountsWithAccessList.getValue().isEmpty()) {
            accountsWithAccessList.setValue(new ArrayList<>());
        }
        // postValue hands the update to the main thread instead of setting it here at once.
        refreshingAccountsWithAccessList.postValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        refreshSubscription.dispose();
    }
}
