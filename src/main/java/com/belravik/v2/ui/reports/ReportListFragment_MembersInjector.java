/*
 * Assigns the four @Inject fields of ReportListFragment from Providers. The constructor and create
 * only store the providers. Each injectMembers call asks every provider for a value once and hands
 * it to a static setter, which writes the fragment's field directly. The fields have no access
 * modifier, so that direct write works only because this class is in the same package.
 */
package com.belravik.v2.ui.reports;

import androidx.lifecycle.ViewModelProvider;

import com.belravik.api.client.android.api.ReportsApi;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.UserFeedbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportListFragment_MembersInjector implements MembersInjector<ReportListFragment> {
  // Providers are stored rather than values, so every injectMembers call gets a fresh value from
  // each provider; whether that is the same instance depends on how the provider is scoped.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  private final Provider<ReportsApi> reportsApiProvider;

  public ReportListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<ReportsApi> reportsApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
    this.reportsApiProvider = reportsApiProvider;
  }

  public static MembersInjector<ReportListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<ReportsApi> reportsApiProvider) {
    return new ReportListFragment_MembersInjector(viewModelFactoryProvider, schedulersProvider, userFeedbackManagerProvider, reportsApiProvider);
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    // Each field is set separately, so one failing provider leaves the fields after it unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
    injectReportsApi(instance, reportsApiProvider.get());
  }

  // These static setters are what injectMembers uses, and each one can also be called on its own
  // to set a single field.
  public static void injectViewModelFactory(ReportListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersProvider(ReportListFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserFeedbackManager(ReportListFragment instance,
      UserFeedbackManager userFeedbackManager) {
    instance.userFeedbackManager = userFeedbackManager;
  }

  public static void injectReportsApi(ReportListFragment instance, ReportsApi reportsApi) {
    instance.reportsApi = reportsApi;
  }
}
