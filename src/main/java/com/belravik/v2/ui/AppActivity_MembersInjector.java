/*
 * Sets the five @Inject fields of AppActivity from Dagger providers. The constructor, or create,
 * captures one Provider per dependency, and injectMembers calls get() on each provider once per
 * injection. It assigns each result straight to its field, which works because those fields are
 * package-private and this class is in the same package. The static inject methods each set a
 * single field, and a component can also call them directly.
 */
package com.belravik.v2.ui;

import androidx.lifecycle.ViewModelProvider;

import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.app.PhoneSettingsManager;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the five providers, so one instance can inject any number of AppActivity objects.
 */
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<AppPermissionManager> appPermissionManagerProvider;

  private final Provider<PhoneSettingsManager> phoneSettingsManagerProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppActivity_MembersInjector(Provider<AppPermissionManager> appPermissionManagerProvider,
      Provider<PhoneSettingsManager> phoneSettingsManagerProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.appPermissionManagerProvider = appPermissionManagerProvider;
    this.phoneSettingsManagerProvider = phoneSettingsManagerProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<AppActivity> create(
      Provider<AppPermissionManager> appPermissionManagerProvider,
      Provider<PhoneSettingsManager> phoneSettingsManagerProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppActivity_MembersInjector(appPermissionManagerProvider, phoneSettingsManagerProvider, userFeedbackManagerProvider, viewModelFactoryProvider, settingsManagerProvider);
  }

  /**
   * The assignments are independent, so their order does not matter; whether a call yields new or
   * shared instances depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(AppActivity instance) {
    injectAppPermissionManager(instance, appPermissionManagerProvider.get());
    injectPhoneSettingsManager(instance, phoneSettingsManagerProvider.get());
    injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectAppPermissionManager(AppActivity instance,
      AppPermissionManager appPermissionManager) {
    instance.appPermissionManager = appPermissionManager;
  }

  public static void injectPhoneSettingsManager(AppActivity instance,
      PhoneSettingsManager phoneSettingsManager) {
    instance.phoneSettingsManager = phoneSettingsManager;
  }

  public static void injectUserFeedbackManager(AppActivity instance,
      UserFeedbackManager userFeedbackManager) {
    instance.userFeedbackManager = userFeedbackManager;
  }

  public static void injectViewModelFactory(AppActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsManager(AppActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
