/*
 * Builds DaggerViewModelFactory instances from a provider of the class-to-provider map. get()
 * resolves the map at call time, while newInstance constructs directly from a map the caller
 * already has.
 */
package com.belravik.v2.ui;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory implements Factory<DaggerViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public DaggerViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public DaggerViewModelFactory get() {
    // Each call fetches the map again and constructs a new factory; reuse depends on the
    // @Singleton scoping of whatever holds this factory.
    return newInstance(providersProvider.get());
  }

  public static DaggerViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new DaggerViewModelFactory_Factory(providersProvider);
  }

  public static DaggerViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new DaggerViewModelFactory(providers);
  }
}
