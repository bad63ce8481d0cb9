/*
 * Creates DataPacketCaptureManager objects for the injection framework from nine providers, one
 * for each constructor argument. get asks every provider for its value and passes the values to
 * newInstance in the constructor's order. create and newInstance are static shortcuts for building
 * the factory and the manager.
 */
package com.belravik.v2.capture;

import androidx.work.WorkManager;

import com.belravik.v2.DataPacketStreamProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.settings.SettingsManager;

import dagger.internal.Factory;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

public final class DataPacketCaptureManager_Factory implements Factory<DataPacketCaptureManager> {
  /**
   * Supplies the whole set of packet stream providers in one call, and the manager merges every
   * stream in that set.
   */
  private final Provider<Set<DataPacketStreamProvider>> dataPacketStreamProvidersProvider;

  /**
   * The base directory under which the manager creates per-account data folders.
   */
  private final Provider<File> dataStorageLocationProvider;

  /**
   * Fields named without the Provider suffix still hold Provider objects, not the dependencies
   * themselves.
   */
  private final Provider<CaptureMetaDataProvider> captureMetaDataProvider;

  private final Provider<SessionIdProvider> sessionIdProvider;

  /**
   * Only asked for its value when get runs; the manager reads the current profile later, in
   * onConnected.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public DataPacketCaptureManager_Factory(
      Provider<Set<DataPacketStreamProvider>> dataPacketStreamProvidersProvider,
      Provider<File> dataStorageLocationProvider,
      Provider<CaptureMetaDataProvider> captureMetaDataProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.dataPacketStreamProvidersProvider = dataPacketStreamProvidersProvider;
    this.dataStorageLocationProvider = dataStorageLocationProvider;
    this.captureMetaDataProvider = captureMetaDataProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public DataPacketCaptureManager get() {
    // Each of the nine arguments has a different type, so swapping two of them fails to compile
    // instead of passing wrong values. Every call builds a new manager with its own pipeline
    // state.
    return newInstance(dataPacketStreamProvidersProvider.get(), dataStorageLocationProvider.get(), captureMetaDataProvider.get(), sessionIdProvider.get(), authenticationManagerProvider.get(), workManagerProvider.get(), schedulersProvider.get(), userFeedbackManagerProvider.get(), settingsManagerProvider.get());
  }

  /**
   * A static helper equivalent to calling the constructor; it keeps no cache of factories.
   */
  public static DataPacketCaptureManager_Factory create(
      Provider<Set<DataPacketStreamProvider>> dataPacketStreamProvidersProvider,
      Provider<File> dataStorageLocationProvider,
      Provider<CaptureMetaDataProvider> captureMetaDataProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new DataPacketCaptureManager_Factory(dataPacketStreamProvidersProvider, dataStorageLocationProvider, captureMetaDataProvider, sessionIdProvider, authenticationManagerProvider, workManagerProvider, schedulersProvider, userFeedbackManagerProvider, settingsManagerProvider);
  }

  /**
   * Builds a manager directly from ready values, bypassing the providers, so the caller must
   * supply the named storage location itself.
   */
  public static DataPacketCaptureManager newInstance(
      Set<DataPacketStreamProvider> dataPacketStreamProviders, File dataStorageLocation,
      CaptureMetaDataProvider captureMetaDataProvider, SessionIdProvider sessionIdProvider,
      AuthenticationManager authenticationManager, WorkManager workManager,
      SchedulersProvider schedulersProvider, UserFeedbackManager userFeedbackManager,
      SettingsManager settingsManager) {
    return new DataPacketCaptureManager(dataPacketStreamProviders, dataStorageLocation, captureMetaDataProvider, sessionIdProvider, authenticationManager, workManager, schedulersProvider, userFeedbackManager, settingsManager);
  }
}
