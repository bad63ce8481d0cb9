/*
 * Fills the three @Inject fields of a SettingsDiagnostics from providers held by this injector. A
 * caller builds the injector through create or the constructor, and each injectMembers call then
 * pulls a value from every provider. The static inject methods assign a single field directly and
 * can be called without an instance of the injector. Assignment reaches the package-private fields
 * because this class is in the same package as the target.
 */
package com.belravik.v2.ui.settings;

import com.belravik.v2.DiagnosticsService;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.UserFeedbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDiagnostics_MembersInjector implements MembersInjector<SettingsDiagnostics> {
  private final Provider<DiagnosticsService> diagnosticsServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  public SettingsDiagnostics_MembersInjector(
      Provider<DiagnosticsService> diagnosticsServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    this.diagnosticsServiceProvider = diagnosticsServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
  }

  public static MembersInjector<SettingsDiagnostics> create(
      Provider<DiagnosticsService> diagnosticsServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider) {
    return new SettingsDiagnostics_MembersInjector(diagnosticsServiceProvider, schedulersProvider, userFeedbackManagerProvider);
  }

  @Override
  public void injectMembers(SettingsDiagnostics instance) {
    // Each provider's get runs once per call, in the order diagnostics service, schedulers,
    // feedback manager; whether the same object comes back each time depends on that provider.
    injectDiagnosticsService(instance, diagnosticsServiceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
  }

  public static void injectDiagnosticsService(SettingsDiagnostics instance,
      DiagnosticsService diagnosticsService) {
    // A plain field write with no null check, so a null from a provider is stored as it is.
    instance.diagnosticsService = diagnosticsService;
  }

  public static void injectSchedulers(SettingsDiagnostics instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUserFeedbackManager(SettingsDiagnostics instance,
      UserFeedbackManager userFeedbackManager) {
    instance.userFeedbackManager = userFeedbackManager;
  }
}
