/*
 * Fills the two injectable fields of a BaseFragment.Injector, viewModelFactory and
 * analyticsService, from the providers given at construction. Each call to injectMembers resolves
 * both providers again and writes the values straight into the instance's fields.
 */
package com.belravik.v2.ui;

import androidx.lifecycle.ViewModelProvider;

import com.belravik.v2.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_Injector_MembersInjector implements MembersInjector<BaseFragment.Injector> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BaseFragment_Injector_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseFragment.Injector> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BaseFragment_Injector_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment.Injector instance) {
    // Provider.get() is called on every injection, so whether two Injector instances share a
    // factory or service depends on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Static setters let a caller assign one field with a value it already holds, bypassing the
   * providers.
   */
  public static void injectViewModelFactory(BaseFragment.Injector instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(BaseFragment.Injector instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
