/*
 * Fills DetectionFragment's nine @Inject fields from providers held since construction.
 * injectMembers asks each provider for a value at call time, in the fields' declaration order, and
 * writes it straight into the fragment's package-visible field, which is why those fields are not
 * private and why this class shares their package. The static inject methods each set one field on
 * its own. No value is cached here, so whether repeated calls get the same instance depends on
 * each provider.
 */
package com.belravik.v2.ui.detection;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.TorchUtils;
import com.belravik.v2.utils.VibrationUtils;
import com.belravik.v2.video.VideoManager;
import com.belravik.v2.video.VideoRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetectionFragment_MembersInjector implements MembersInjector<DetectionFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches again from every
   * provider.
   */
  private final Provider<TorchUtils> torchUtilsProvider;

  private final Provider<VibrationUtils> vibrationUtilsProvider;

  private final Provider<SoundUtils> soundUtilsProvider;

  private final Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<VideoManager> videoManagerProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  private final Provider<AppPermissionManager> appPermissionManagerProvider;

  public DetectionFragment_MembersInjector(
      Provider<TorchUtils> torchUtilsProvider,
      Provider<VibrationUtils> vibrationUtilsProvider,
      Provider<SoundUtils> soundUtilsProvider,
      Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<VideoManager> videoManagerProvider,
      Provider<VideoRecorder> videoRecorderProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    this.torchUtilsProvider = torchUtilsProvider;
    this.vibrationUtilsProvider = vibrationUtilsProvider;
    this.soundUtilsProvider = soundUtilsProvider;
    this.seizureNotificationsManagerProvider = seizureNotificationsManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.videoRecorderProvider = videoRecorderProvider;
    this.appPermissionManagerProvider = appPermissionManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps that construction.
   */
  public static MembersInjector<DetectionFragment> create(
      Provider<TorchUtils> torchUtilsProvider,
      Provider<VibrationUtils> vibrationUtilsProvider,
      Provider<SoundUtils> soundUtilsProvider,
      Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<VideoManager> videoManagerProvider,
      Provider<VideoRecorder> videoRecorderProvider,
      Provider<AppPermissionManager> appPermissionManagerProvider) {
    return new DetectionFragment_MembersInjector(torchUtilsProvider, vibrationUtilsProvider, soundUtilsProvider, seizureNotificationsManagerProvider, settingsManagerProvider, schedulersProvider, videoManagerProvider, videoRecorderProvider, appPermissionManagerProvider);
  }

  @Override
  public void injectMembers(DetectionFragment instance) {
    injectTorchUtils(instance, torchUtilsProvider.get());
    injectVibrationUtils(instance, vibrationUtilsProvider.get());
    injectSoundUtils(instance, soundUtilsProvider.get());
    injectSeizureNotificationsManager(instance, seizureNotificationsManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    // The provider held as schedulersProvider fills the fragment field named schedulers.
    injectSchedulers(instance, schedulersProvider.get());
    injectVideoManager(instance, videoManagerProvider.get());
    injectVideoRecorder(instance, videoRecorderProvider.get());
    injectAppPermissionManager(instance, appPermissionManagerProvider.get());
  }

  public static void injectTorchUtils(DetectionFragment instance, TorchUtils torchUtils) {
    // A plain field write with no null check, so a null value is stored as it is.
    instance.torchUtils = torchUtils;
  }

  public static void injectVibrationUtils(DetectionFragment instance, VibrationUtils vibrationUtils) {
    instance.vibrationUtils = vibrationUtils;
  }

  public static void injectSoundUtils(DetectionFragment instance, SoundUtils soundUtils) {
    instance.soundUtils = soundUtils;
  }

  public static void injectSeizureNotificationsManager(
      DetectionFragment instance,
      SeizureNotificationsManager seizureNotificationsManager) {
    instance.seizureNotificationsManager = seizureNotificationsManager;
  }

  public static void injectSettingsManager(DetectionFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectSchedulers(DetectionFragment instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectVideoManager(DetectionFragment instance, VideoManager videoManager) {
    instance.videoManager = videoManager;
  }

  public static void injectVideoRecorder(DetectionFragment instance, VideoRecorder videoRecorder) {
    instance.videoRecorder = videoRecorder;
  }

  public static void injectAppPermissionManager(DetectionFragment instance,
      AppPermissionManager appPermissionManager) {
    instance.appPermissionManager = appPermissionManager;
  }
}
