/*
 * Fills the two @Inject fields of SettingsAccountsWithAccess, its feedback manager and its network
 * status provider. injectMembers asks each stored provider once and assigns the value through a
 * static setter. The setters write the package-private fields directly.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.app.UserFeedbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAccountsWithAccess_MembersInjector implements MembersInjector<SettingsAccountsWithAccess> {
  // Providers are held instead of values, so each injectMembers call fetches the current value
  // from each provider.
  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  public SettingsAccountsWithAccess_MembersInjector(
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<SettingsAccountsWithAccess> create(
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new SettingsAccountsWithAccess_MembersInjector(userFeedbackManagerProvider, networkStatusProvider);
  }

  @Override
  public void injectMembers(SettingsAccountsWithAccess instance) {
    // The feedback manager is set before the network provider, and nothing shown depends on that
    // order.
    injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
    injectNetworkStatusProvider(instance, networkStatusProvider.get());
  }

  // Each setter can also be called alone to set just that field.
  public static void injectUserFeedbackManager(SettingsAccountsWithAccess instance,
      UserFeedbackManager userFeedbackManager) {
    instance.userFeedbackManager = userFeedbackManager;
  }

  public static void injectNetworkStatusProvider(SettingsAccountsWithAccess instance,
      NetworkStatusProvider networkStatusProvider) {
    instance.networkStatusProvider = networkStatusProvider;
  }
}
