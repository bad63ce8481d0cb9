/*
 * Builds DetectionViewModel instances for dependency injection. It holds one Provider for each
 * constructor argument, and each call to get() asks every provider for a value and passes the
 * values to the constructor in the same order. The static create method wraps a set of providers
 * in a new factory. The static newInstance method calls the constructor directly with ready-made
 * arguments, so other code can build the view model without providers.
 */
package com.belravik.v2.ui.detection;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.device.DeviceConnection;
import com.belravik.v2.quality.DataQualityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectionViewModel_Factory implements Factory<DetectionViewModel> {
  /**
   * The five providers are stored as given and are not called until get() runs, so building the
   * factory does not create any of the dependencies.
   */
  private final Provider<DataQualityManager> dataQualityManagerProvider;

  private final Provider<SeizureDetectionManager> seizureDetectionManagerProvider;

  private final Provider<DeviceConnection> deviceConnectionProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider;

  public DetectionViewModel_Factory(Provider<DataQualityManager> dataQualityManagerProvider,
      Provider<SeizureDetectionManager> seizureDetectionManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider) {
    this.dataQualityManagerProvider = dataQualityManagerProvider;
    this.seizureDetectionManagerProvider = seizureDetectionManagerProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.schedulersProvider = schedulersProvider;
    this.seizureNotificationsManagerProvider = seizureNotificationsManagerProvider;
  }

  @Override
  public DetectionViewModel get() {
    // Calls each provider on every get(), so whether the dependencies are shared between view
    // models depends on the providers' own scoping.
    return newInstance(dataQualityManagerProvider.get(), seizureDetectionManagerProvider.get(), deviceConnectionProvider.get(), schedulersProvider.get(), seizureNotificationsManagerProvider.get());
  }

  public static DetectionViewModel_Factory create(
      Provider<DataQualityManager> dataQualityManagerProvider,
      Provider<SeizureDetectionManager> seizureDetectionManagerProvider,
      Provider<DeviceConnection> deviceConnectionProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider) {
    // Only wraps the providers; no dependency is resolved here.
    return new DetectionViewModel_Factory(dataQualityManagerProvider, seizureDetectionManagerProvider, deviceConnectionProvider, schedulersProvider, seizureNotificationsManagerProvider);
  }

  public static DetectionViewModel newInstance(DataQualityManager dataQualityManager,
      SeizureDetectionManager seizureDetectionManager, DeviceConnection deviceConnection,
      SchedulersProvider schedulersProvider,
      SeizureNotificationsManager seizureNotificationsManager) {
    // Passes the arguments straight through in constructor order, so a new constructor parameter
    // must be added to this method, get(), create and the fields in the same position.
    return new DetectionViewModel(dataQualityManager, seizureDetectionManager, deviceConnection, schedulersProvider, seizureNotificationsManager);
  }
}
