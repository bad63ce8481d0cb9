/*
 * Sets the view model factory, analytics service and permission manager of a SettingsFragment from
 * providers passed at creation. injectMembers reads each provider once and hands the value to the
 * matching static setter, and any of these setters can also be called alone to set one field.
 * SettingsFragment's onCreate relies on this having run, because it builds its view model from
 * viewModelFactory immediately after requesting injection.
 */
package com.belravik.v2.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.app.AppPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AppPermissionManager> appPermissionManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appPermissionManagerProvider = appPermissionManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, appPermissionManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // None of the three setters depends on another, so the order of these calls does not change
    // the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAppPermissionManager(instance, appPermissionManagerProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the package-private field directly; the fragment uses it in onCreate right after
    // injection, so this must complete before the view model lookup there.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(SettingsFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectAppPermissionManager(SettingsFragment instance,
      AppPermissionManager appPermissionManager) {
    instance.appPermissionManager = appPermissionManager;
  }
}
