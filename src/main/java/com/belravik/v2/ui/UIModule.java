/*
 * Binds DaggerViewModelFactory as the app's ViewModelProvider.Factory and registers the app's view
 * models into the class-keyed provider map that the factory reads. Each @IntoMap method
 * contributes one map entry keyed by its @ViewModelKey class.
 */
package com.belravik.v2.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belravik.v2.ui.access.AccountsWithAccessViewModel;
import com.belravik.v2.ui.auth.LoginViewModel;
import com.belravik.v2.ui.awareness.AwarenessViewModel;
import com.belravik.v2.ui.detection.DetectionViewModel;
import com.belravik.v2.ui.device.DeviceViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public abstract class UIModule {

    @Binds
    @Singleton
    public abstract ViewModelProvider.Factory viewModelFactory(DaggerViewModelFactory impl);

    /**
     * To make a new view model obtainable through the factory, add a method like this one; without
     * it, DaggerViewModelFactory.create throws IllegalStateException for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppViewModel.class)
    public abstract ViewModel appViewModel(AppViewModel impl);

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    public abstract ViewModel loginViewModel(LoginViewModel impl);

    @Binds
    @IntoMap
    @ViewModelKey(DeviceViewModel.class)
    public abstract ViewModel deviceViewModel(DeviceViewModel impl);

    @Binds
    @IntoMap
    @ViewModelKey(AwarenessViewModel.class)
    public abstract ViewModel awarenessViewModel(AwarenessViewModel impl);

    @Binds
    @IntoMap
    @ViewModelKey(AccountsWithAccessViewModel.class)
    public abstract ViewModel accountsWithAccessViewModel(AccountsWithAccessViewModel impl);

    @Binds
    @IntoMap
    @ViewModelKey(DetectionViewModel.class)
    public abstract ViewModel detectionViewModel(DetectionViewModel impl);

}
