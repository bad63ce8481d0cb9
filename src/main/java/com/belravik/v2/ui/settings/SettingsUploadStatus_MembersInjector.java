/*
 * Fills SettingsUploadStatus's three injected fields, WorkManager, SettingsManager and
 * SchedulersProvider, from providers kept since construction. injectMembers asks each provider for
 * a value on every call, in that order, and passes it to the matching static setter. Each setter
 * assigns the non-private field directly. create returns a new injector on every call.
 */
package com.belravik.v2.ui.settings;

import androidx.work.WorkManager;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsUploadStatus_MembersInjector implements MembersInjector<SettingsUploadStatus> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SettingsUploadStatus_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.workManagerProvider = workManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SettingsUploadStatus> create(
      Provider<WorkManager> workManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SettingsUploadStatus_MembersInjector(workManagerProvider, settingsManagerProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SettingsUploadStatus instance) {
    // All three fields must be set before onBindViewHolder runs, since binding and every refresh
    // tick read settingsManager, workManager and schedulers.
    injectWorkManager(instance, workManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectWorkManager(SettingsUploadStatus instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectSettingsManager(SettingsUploadStatus instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectSchedulers(SettingsUploadStatus instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
