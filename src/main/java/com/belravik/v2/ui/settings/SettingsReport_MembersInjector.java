/*
 * Fills SettingsReport's two injected fields from providers. injectMembers pulls one value from
 * each provider per call and assigns it, network status first, then the feedback manager. The
 * static inject methods write the fields directly, which works only because those fields are not
 * private and sit in the same package.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.app.UserFeedbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsReport_MembersInjector implements MembersInjector<SettingsReport> {
  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  public SettingsReport_MembersInjector(
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
  }

  /**
   * Only wraps the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SettingsReport> create(
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    return new SettingsReport_MembersInjector(networkStatusProvider, userFeedbackManagerProvider);
  }

  @Override
  public void injectMembers(SettingsReport instance) {
    // Providers are read at injection time, not when the injector is built, so each injected
    // SettingsReport gets whatever the providers return at that moment.
    injectNetworkStatusProvider(instance, networkStatusProvider.get());
    injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
  }

  public static void injectNetworkStatusProvider(SettingsReport instance,
      NetworkStatusProvider networkStatusProvider) {
    instance.networkStatusProvider = networkStatusProvider;
  }

  public static void injectUserFeedbackManager(SettingsReport instance,
      UserFeedbackManager userFeedbackManager) {
    instance.userFeedbackManager = userFeedbackManager;
  }
}
