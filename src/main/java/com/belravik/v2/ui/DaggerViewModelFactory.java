/*
 * Implements ViewModelProvider.Factory by looking up the requested class in a map of providers and
 * returning whatever that provider supplies. UIModule fills the map with one entry for each view
 * model it registers.
 */
package com.belravik.v2.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Implementación de la interfaz {@link ViewModelProvider.Factory}
 * que se encarga de instanciar y proveer viewmodels creados por Dagger.
 *
 */
@Singleton
public class DaggerViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public DaggerViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> viewModelProvider = providers.get(modelClass);

        // A class with no entry in UIModule fails here with an IllegalStateException instead of
        // returning null.
        if (viewModelProvider == null) {
            throw new IllegalStateException("Please add a @Provides method for view model class " + modelClass);
        }

        return (T) Objects.requireNonNull(viewModelProvider).get();
    }
}
