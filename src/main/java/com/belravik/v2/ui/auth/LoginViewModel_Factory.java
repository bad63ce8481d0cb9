/*
 * Builds LoginViewModel instances through Dagger's Factory interface. The instance method get
 * pulls an AuthenticationManager and a SchedulersProvider from its two providers on every call.
 * The static create and newInstance let callers build the factory or the model directly.
 */
package com.belravik.v2.ui.auth;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LoginViewModel_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are read on each get, so whether the same manager is reused depends on the
    // provider's scope, not on this factory.
    return newInstance(authenticationManagerProvider.get(), schedulersProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LoginViewModel_Factory(authenticationManagerProvider, schedulersProvider);
  }

  public static LoginViewModel newInstance(AuthenticationManager authenticationManager,
      SchedulersProvider schedulers) {
    return new LoginViewModel(authenticationManager, schedulers);
  }
}
