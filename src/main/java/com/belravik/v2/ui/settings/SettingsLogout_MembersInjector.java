/*
 * Sets the single authentication manager field of a SettingsLogout from a provider. injectMembers
 * reads the provider on each call and passes the result to the static setter, which callers may
 * also use directly. The field is used when the logout button is clicked, so injection must happen
 * before any click.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.auth.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLogout_MembersInjector implements MembersInjector<SettingsLogout> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public SettingsLogout_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static MembersInjector<SettingsLogout> create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new SettingsLogout_MembersInjector(authenticationManagerProvider);
  }

  @Override
  public void injectMembers(SettingsLogout instance) {
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void injectAuthenticationManager(SettingsLogout instance,
      AuthenticationManager authenticationManager) {
    // Stored without a null check, so a null value fails only when the logout button is clicked.
    instance.authenticationManager = authenticationManager;
  }
}
