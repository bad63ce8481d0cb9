/*
 * Builds SeizureNotificationsManager instances for dependency injection. It stores one Provider
 * for each constructor argument, and get() calls all five and passes their results to the
 * constructor in order. The static create method wraps providers in a new factory, and newInstance
 * calls the constructor directly.
 */
package com.belravik.v2.ui.detection;

import android.content.Context;

import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.TorchUtils;
import com.belravik.v2.utils.VibrationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeizureNotificationsManager_Factory implements Factory<SeizureNotificationsManager> {
  /**
   * Stored only; the context is not fetched until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<TorchUtils> torchUtilsProvider;

  private final Provider<VibrationUtils> vibrationUtilsProvider;

  private final Provider<SoundUtils> soundUtilsProvider;

  public SeizureNotificationsManager_Factory(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TorchUtils> torchUtilsProvider, Provider<VibrationUtils> vibrationUtilsProvider,
      Provider<SoundUtils> soundUtilsProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.torchUtilsProvider = torchUtilsProvider;
    this.vibrationUtilsProvider = vibrationUtilsProvider;
    this.soundUtilsProvider = soundUtilsProvider;
  }

  @Override
  public SeizureNotificationsManager get() {
    // The manager is annotated @Singleton, so whether get() returns a new instance depends on how
    // the providers are scoped.
    return newInstance(contextProvider.get(), settingsManagerProvider.get(), torchUtilsProvider.get(), vibrationUtilsProvider.get(), soundUtilsProvider.get());
  }

  public static SeizureNotificationsManager_Factory create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TorchUtils> torchUtilsProvider, Provider<VibrationUtils> vibrationUtilsProvider,
      Provider<SoundUtils> soundUtilsProvider) {
    // No dependency is resolved when the factory is created.
    return new SeizureNotificationsManager_Factory(contextProvider, settingsManagerProvider, torchUtilsProvider, vibrationUtilsProvider, soundUtilsProvider);
  }

  public static SeizureNotificationsManager newInstance(Context context,
      SettingsManager settingsManager, TorchUtils torchUtils, VibrationUtils vibrationUtils,
      SoundUtils soundUtils) {
    // Arguments go straight into the constructor in order; the constructor registers the
    // notification channel as a side effect.
    return new SeizureNotificationsManager(context, settingsManager, torchUtils, vibrationUtils, soundUtils);
  }
}
