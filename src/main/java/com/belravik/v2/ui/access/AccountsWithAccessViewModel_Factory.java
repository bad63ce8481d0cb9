/*
 * A Dagger factory for the view model. It keeps one Provider for each constructor argument, and
 * each call to get() draws fresh values from both and builds a new instance through newInstance.
 * create wraps a pair of providers, and newInstance builds the view model directly from ready
 * values.
 */
package com.belravik.v2.ui.access;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsWithAccessViewModel_Factory implements Factory<AccountsWithAccessViewModel> {
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public AccountsWithAccessViewModel_Factory(
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public AccountsWithAccessViewModel get() {
        // Nothing is cached here: every call builds a separate view model from whatever the
        // providers return at that moment.
        return newInstance(authenticationManagerProvider.get(), schedulersProvider.get());
    }

    public static AccountsWithAccessViewModel_Factory create(
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return new AccountsWithAccessViewModel_Factory(authenticationManagerProvider, schedulersProvider);
    }

    public static AccountsWithAccessViewModel newInstance(AuthenticationManager authenticationManager,
                                                          SchedulersProvider schedulers) {
        return new AccountsWithAccessViewModel(authenticationManager, schedulers);
    }
}
