/*
 * Fills the two @Inject fields of SettingsAwarenessTest, its settings manager and its schedulers
 * provider. injectMembers asks each stored provider once and passes the value to a static setter.
 * The setters write the package-private fields directly.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAwarenessTest_MembersInjector implements MembersInjector<SettingsAwarenessTest> {
  // Providers are stored so that every injectMembers call fetches a value at that moment.
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SettingsAwarenessTest_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SettingsAwarenessTest> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SettingsAwarenessTest_MembersInjector(settingsManagerProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SettingsAwarenessTest instance) {
    // Both fields are used in onBindViewHolder, so they must be set before the preference is first
    // bound.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectSettingsManager(SettingsAwarenessTest instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  // Each setter can also be called on its own to set one field.
  public static void injectSchedulers(SettingsAwarenessTest instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
