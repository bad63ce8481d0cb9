/*
 * Fills the fragment's three @Inject fields from providers. injectMembers reads one value from
 * each provider and assigns it through the static helpers, which write the fields directly. The
 * fields must be set before onCreate runs, because onCreate uses soundUtils and vibrationUtils.
 * The step timers use schedulers.
 */
package com.belravik.v2.ui.awareness;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.VibrationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwarenessTestFragment_MembersInjector implements MembersInjector<AwarenessTestFragment> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SoundUtils> soundUtilsProvider;

  private final Provider<VibrationUtils> vibrationUtilsProvider;

  public AwarenessTestFragment_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
      Provider<SoundUtils> soundUtilsProvider, Provider<VibrationUtils> vibrationUtilsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.soundUtilsProvider = soundUtilsProvider;
    this.vibrationUtilsProvider = vibrationUtilsProvider;
  }

  public static MembersInjector<AwarenessTestFragment> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<SoundUtils> soundUtilsProvider,
      Provider<VibrationUtils> vibrationUtilsProvider) {
    return new AwarenessTestFragment_MembersInjector(schedulersProvider, soundUtilsProvider, vibrationUtilsProvider);
  }

  @Override
  public void injectMembers(AwarenessTestFragment instance) {
    // The order of assignment has no effect, because each helper touches only one field.
    injectSchedulers(instance, schedulersProvider.get());
    injectSoundUtils(instance, soundUtilsProvider.get());
    injectVibrationUtils(instance, vibrationUtilsProvider.get());
  }

  public static void injectSchedulers(AwarenessTestFragment instance,
      SchedulersProvider schedulers) {
    // Writing the field directly from another class is why these fields cannot be private in the
    // fragment.
    instance.schedulers = schedulers;
  }

  public static void injectSoundUtils(AwarenessTestFragment instance, SoundUtils soundUtils) {
    instance.soundUtils = soundUtils;
  }

  public static void injectVibrationUtils(AwarenessTestFragment instance,
      VibrationUtils vibrationUtils) {
    instance.vibrationUtils = vibrationUtils;
  }
}
