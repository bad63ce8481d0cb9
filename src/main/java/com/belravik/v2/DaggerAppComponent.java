/*
 * Builds the app's object graph with Dagger and fills the fields of objects that Android creates.
 * A Builder takes the one required AppModule, and build() creates the component implementation,
 * whose constructor runs initialize() to create every provider in dependency order. Most providers
 * are wrapped in DoubleCheck, so each one yields a single lazily created instance per component,
 * shared by everything that depends on it. A few are left uncached: the view models, the data
 * storage location and the media recorder manager. Two kinds of grouping, sets and one map,
 * collect providers for consumers that take collections. The inject methods then set fields on
 * services, activities, fragments, views, dialogs and workers by calling get() on those shared
 * providers.
 */
package com.belravik.v2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.belravik.api.client.android.api.AnnotationsApi;
import com.belravik.api.client.android.api.DataSessionsApi;
import com.belravik.api.client.android.api.LoggingApi;
import com.belravik.api.client.android.api.PreferencesApi;
import com.belravik.api.client.android.api.ProfileApi;
import com.belravik.api.client.android.api.ReportsApi;
import com.belravik.api.client.android.api.VideoSessionsApi;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.AnalyticsService_Factory;
import com.belravik.v2.annotations.AnnotationsManager;
import com.belravik.v2.annotations.AnnotationsManager_Factory;
import com.belravik.v2.annotations.CreateAnnotationWorker;
import com.belravik.v2.annotations.CreateAnnotationWorker_MembersInjector;
import com.belravik.v2.api.ApiClient;
import com.belravik.v2.api.ApiModule;
import com.belravik.v2.api.ApiModule_AmazonS3Factory;
import com.belravik.v2.api.ApiModule_AnnotationsApiFactory;
import com.belravik.v2.api.ApiModule_ApiClientFactory;
import com.belravik.v2.api.ApiModule_ApiClientOkHttpClientFactory;
import com.belravik.v2.api.ApiModule_ApiLoggingInterceptorFactory;
import com.belravik.v2.api.ApiModule_DataSessionsApiFactory;
import com.belravik.v2.api.ApiModule_DownloadModelApiFactory;
import com.belravik.v2.api.ApiModule_LoggingApiFactory;
import com.belravik.v2.api.ApiModule_PreferencesApiFactory;
import com.belravik.v2.api.ApiModule_ProfileApiFactory;
import com.belravik.v2.api.ApiModule_ReportsApiFactory;
import com.belravik.v2.api.ApiModule_S3ClientFactory;
import com.belravik.v2.api.ApiModule_S3ClientOkHttpClientFactory;
import com.belravik.v2.api.ApiModule_VideoSessionsApiFactory;
import com.belravik.v2.api.DownloadModelApi;
import com.belravik.v2.api.UploadApi;
import com.belravik.v2.app.AppBarView;
import com.belravik.v2.app.AppNotification;
import com.belravik.v2.app.AppNotification_Factory;
import com.belravik.v2.app.AppPermissionManager;
import com.belravik.v2.app.AppPermissionManager_Factory;
import com.belravik.v2.app.AppService;
import com.belravik.v2.app.AppService_MembersInjector;
import com.belravik.v2.app.PhoneSettingsManager;
import com.belravik.v2.app.PhoneSettingsManager_Factory;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.app.UserFeedbackManager_Factory;
import com.belravik.v2.auth.AuthModule;
import com.belravik.v2.auth.AuthModule_Auth0Factory;
import com.belravik.v2.auth.AuthModule_CredentialsManagerFactory;
import com.belravik.v2.auth.AuthModule_ProvideEpiInterceptorFactory;
import com.belravik.v2.auth.AuthenticationManager;
import com.belravik.v2.auth.AuthenticationManager_Factory;
import com.belravik.v2.auth.AuthenticationStateManager;
import com.belravik.v2.auth.AuthenticationStateManager_Factory;
import com.belravik.v2.capture.CaptureMetaDataProvider;
import com.belravik.v2.capture.CaptureMetaDataProvider_Factory;
import com.belravik.v2.capture.DataPacketCaptureManager;
import com.belravik.v2.capture.DataPacketCaptureManager_Factory;
import com.belravik.v2.capture.SessionIdProvider;
import com.belravik.v2.capture.SessionIdProvider_Factory;
import com.belravik.v2.capture.UploadWorker;
import com.belravik.v2.capture.UploadWorker_MembersInjector;
import com.belravik.v2.detection.SeizureDetectionManager;
import com.belravik.v2.detection.SeizureDetectionManager_Factory;
import com.belravik.v2.device.Device;
import com.belravik.v2.device.DeviceConnectionManager;
import com.belravik.v2.device.DeviceConnectionManager_Factory;
import com.belravik.v2.device.EegDataPacketHandler;
import com.belravik.v2.device.EegDataPacketHandler_Factory;
import com.belravik.v2.device.QualityDataPacketHandler;
import com.belravik.v2.device.QualityDataPacketHandler_Factory;
import com.belravik.v2.device.brainlink.BrainlinkDataPacketHandler;
import com.belravik.v2.device.brainlink.BrainlinkDeviceManager;
import com.belravik.v2.device.brainlink.BrainlinkDeviceManager_Factory;
import com.belravik.v2.device.brainlink.CustomBrainlinkDeviceConnection;
import com.belravik.v2.device.brainlink.CustomBrainlinkDeviceConnection_Factory;
import com.belravik.v2.quality.DataQualityManager;
import com.belravik.v2.quality.DataQualityManager_Factory;
import com.belravik.v2.scoring.ScoringEngine;
import com.belravik.v2.scoring.ScoringEngine_Factory;
import com.belravik.v2.scoring.ScoringManager;
import com.belravik.v2.scoring.ScoringManager_Factory;
import com.belravik.v2.scoring.TensorflowModelManager;
import com.belravik.v2.scoring.TensorflowModelManager_Factory;
import com.belravik.v2.settings.SettingsManager;
import com.belravik.v2.settings.SettingsManager_Factory;
import com.belravik.v2.ui.AppActivity;
import com.belravik.v2.ui.AppActivity_MembersInjector;
import com.belravik.v2.ui.AppViewModel;
import com.belravik.v2.ui.AppViewModel_Factory;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.ui.BaseFragment_Injector_MembersInjector;
import com.belravik.v2.ui.ConfirmExitDialog;
import com.belravik.v2.ui.ConfirmExitDialog_MembersInjector;
import com.belravik.v2.ui.DaggerViewModelFactory;
import com.belravik.v2.ui.DaggerViewModelFactory_Factory;
import com.belravik.v2.ui.access.AccountsWithAccessFragment;
import com.belravik.v2.ui.access.AccountsWithAccessFragment_MembersInjector;
import com.belravik.v2.ui.access.AccountsWithAccessViewModel;
import com.belravik.v2.ui.access.AccountsWithAccessViewModel_Factory;
import com.belravik.v2.ui.access.RevokeAccessDialog;
import com.belravik.v2.ui.access.RevokeAccessDialog_MembersInjector;
import com.belravik.v2.ui.annotations.CommentView;
import com.belravik.v2.ui.annotations.CommentView_MembersInjector;
import com.belravik.v2.ui.auth.LoginFragment;
import com.belravik.v2.ui.auth.LoginViewModel;
import com.belravik.v2.ui.auth.LoginViewModel_Factory;
import com.belravik.v2.ui.awareness.AwarenessTestFragment;
import com.belravik.v2.ui.awareness.AwarenessTestFragment_MembersInjector;
import com.belravik.v2.ui.awareness.AwarenessViewModel;
import com.belravik.v2.ui.awareness.AwarenessViewModel_Factory;
import com.belravik.v2.ui.detection.AdjustHeadsetFragment;
import com.belravik.v2.ui.detection.BadQualityFragment;
import com.belravik.v2.ui.detection.DetectionFragment;
import com.belravik.v2.ui.detection.DetectionFragment_MembersInjector;
import com.belravik.v2.ui.detection.DetectionViewModel;
import com.belravik.v2.ui.detection.DetectionViewModel_Factory;
import com.belravik.v2.ui.detection.SeizureNotificationsManager;
import com.belravik.v2.ui.detection.SeizureNotificationsManager_Factory;
import com.belravik.v2.ui.device.ConnectDeviceFragment;
import com.belravik.v2.ui.device.ConnectDeviceFragment_MembersInjector;
import com.belravik.v2.ui.device.DeviceViewModel;
import com.belravik.v2.ui.device.DeviceViewModel_Factory;
import com.belravik.v2.ui.device.PairDeviceFragment;
import com.belravik.v2.ui.device.PairDeviceFragment_MembersInjector;
import com.belravik.v2.ui.reports.ReportListFragment;
import com.belravik.v2.ui.reports.ReportListFragment_MembersInjector;
import com.belravik.v2.ui.settings.SettingsAccountsWithAccess;
import com.belravik.v2.ui.settings.SettingsAccountsWithAccess_MembersInjector;
import com.belravik.v2.ui.settings.SettingsAwarenessTest;
import com.belravik.v2.ui.settings.SettingsAwarenessTest_MembersInjector;
import com.belravik.v2.ui.settings.SettingsDevice;
import com.belravik.v2.ui.settings.SettingsDevice_MembersInjector;
import com.belravik.v2.ui.settings.SettingsDiagnostics;
import com.belravik.v2.ui.settings.SettingsDiagnostics_MembersInjector;
import com.belravik.v2.ui.settings.SettingsFragment;
import com.belravik.v2.ui.settings.SettingsFragment_MembersInjector;
import com.belravik.v2.ui.settings.SettingsHeader;
import com.belravik.v2.ui.settings.SettingsHeader_MembersInjector;
import com.belravik.v2.ui.settings.SettingsLogout;
import com.belravik.v2.ui.settings.SettingsLogout_MembersInjector;
import com.belravik.v2.ui.settings.SettingsReport;
import com.belravik.v2.ui.settings.SettingsReport_MembersInjector;
import com.belravik.v2.ui.settings.SettingsUploadStatus;
import com.belravik.v2.ui.settings.SettingsUploadStatus_MembersInjector;
import com.belravik.v2.utils.ObjectCache;
import com.belravik.v2.utils.SoundUtils;
import com.belravik.v2.utils.SoundUtils_Factory;
import com.belravik.v2.utils.TorchUtils;
import com.belravik.v2.utils.TorchUtils_Factory;
import com.belravik.v2.utils.VibrationUtils;
import com.belravik.v2.utils.VibrationUtils_Factory;
import com.belravik.v2.video.MediaRecorderManager;
import com.belravik.v2.video.MediaRecorderManager_Factory;
import com.belravik.v2.video.SeizureVideoProcessor;
import com.belravik.v2.video.SeizureVideoProcessor_Factory;
import com.belravik.v2.video.VideoManager;
import com.belravik.v2.video.VideoManager_Factory;
import com.belravik.v2.video.VideoRecorder;
import com.belravik.v2.video.VideoRecorder_Factory;
import com.belravik.v2.video.work.UploadVideoWorker;
import com.belravik.v2.video.work.UploadVideoWorker_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Public entry point for the component: only builder() is exposed, and the private constructor
 * below stops anyone from creating instances of this outer class.
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh Builder. Each component built from it owns its own cached instances,
   * so two built components share none of their singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider field per binding and implements every AppComponent inject overload. The
   * fields are assigned once, in initialize(), during construction, and are only read afterwards
   * by the private inject helpers.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<BluetoothAdapter> bluetoothAdapterProvider;

    private Provider<Auth0> auth0Provider;

    private Provider<SecureCredentialsManager> credentialsManagerProvider;

    private Provider<AuthenticationStateManager> authenticationStateManagerProvider;

    private Provider<SchedulersProvider> schedulersProvider;

    private Provider<NetworkStatusProvider> networkStatusProvider;

    private Provider<Interceptor> provideEpiInterceptorProvider;

    /**
     * OkHttpClient behind ApiClient. It is built with two interceptors, the logging one and the
     * Epi one, whereas the separate S3 OkHttpClient field further down gets only the logging one.
     */
    private Provider<OkHttpClient> apiClientOkHttpClientProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<ProfileApi> profileApiProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Disk cache for the Account profile, built from Context and the shared Gson instance;
     * AuthenticationManager receives it.
     */
    private Provider<ObjectCache<Account>> provideProfileDiskCacheProvider;

    private Provider<AnalyticsService> analyticsServiceProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<PreferencesApi> preferencesApiProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SettingsManager> settingsManagerProvider;

    /**
     * Disk cache for the paired Device, built from the same Context and Gson as the profile cache;
     * BrainlinkDeviceManager receives it.
     */
    private Provider<ObjectCache<Device>> providePairedDeviceDiskCacheProvider;

    private Provider<BrainlinkDeviceManager> brainlinkDeviceManagerProvider;

    private Provider<EegDataPacketHandler> eegDataPacketHandlerProvider;

    private Provider<QualityDataPacketHandler> qualityDataPacketHandlerProvider;

    /**
     * Set assembled by SetFactory from the two packet handler providers. Both handler providers
     * are cached, so every set built from this provider contains the same two handler objects.
     */
    private Provider<Set<BrainlinkDataPacketHandler>> setOfBrainlinkDataPacketHandlerProvider;

    private Provider<CustomBrainlinkDeviceConnection> customBrainlinkDeviceConnectionProvider;

    private Provider<DeviceConnectionManager> deviceConnectionManagerProvider;

    private Provider<TorchUtils> torchUtilsProvider;

    private Provider<UserFeedbackManager> userFeedbackManagerProvider;

    private Provider<VibrationUtils> vibrationUtilsProvider;

    private Provider<SoundUtils> soundUtilsProvider;

    private Provider<SeizureNotificationsManager> seizureNotificationsManagerProvider;

    /**
     * Not wrapped in DoubleCheck, unlike most fields. Each get() goes back to the factory instead
     * of returning one stored File.
     */
    private Provider<File> dataStorageLocationProvider;

    private Provider<DownloadModelApi> downloadModelApiProvider;

    private Provider<TensorflowModelManager> tensorflowModelManagerProvider;

    private Provider<ScoringEngine> scoringEngineProvider;

    private Provider<DataQualityManager> dataQualityManagerProvider;

    private Provider<ScoringManager> scoringManagerProvider;

    private Provider<SeizureDetectionManager> seizureDetectionManagerProvider;

    private Provider<AppPermissionManager> appPermissionManagerProvider;

    private Provider<PhoneSettingsManager> phoneSettingsManagerProvider;

    /**
     * This view model provider and the next four are not cached here. Consumers reach them through
     * the class-keyed map below, not directly.
     */
    private Provider<DetectionViewModel> detectionViewModelProvider;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<AccountsWithAccessViewModel> accountsWithAccessViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Maps each ViewModel class to the provider that makes it. DaggerViewModelFactory receives
     * this map provider, and the map currently has six entries.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

    private Provider<AnnotationsApi> annotationsApiProvider;

    private Provider<WorkManager> workManagerProvider;

    private Provider<AnnotationsManager> annotationsManagerProvider;

    private Provider<DataSessionsApi> dataSessionsApiProvider;

    private Provider<VideoSessionsApi> videoSessionsApiProvider;

    private Provider<OkHttpClient> s3ClientOkHttpClientProvider;

    /**
     * Declared as a raw Provider, so its element type is not checked at compile time. Its only
     * consumer is the UploadApi factory on the next field.
     */
    private Provider s3ClientProvider;

    /**
     * Typed as UploadApi. The same cached instance is injected into UploadWorker, LogUploadWorker
     * and UploadVideoWorker.
     */
    private Provider<UploadApi> amazonS3Provider;

    private Provider<LoggingApi> loggingApiProvider;

    private Provider<Interceptor> apiLoggingInterceptorProvider;

    /**
     * Not cached, unlike the other video providers; nothing in this class stores what it returns.
     */
    private Provider<MediaRecorderManager> mediaRecorderManagerProvider;

    /**
     * Cached, so SeizureVideoProcessor, DataPacketCaptureManager and the connected-device set all
     * share one SessionIdProvider.
     */
    private Provider<SessionIdProvider> sessionIdProvider;

    private Provider<SeizureVideoProcessor> seizureVideoProcessorProvider;

    private Provider<VideoRecorder> videoRecorderProvider;

    private Provider<VideoManager> videoManagerProvider;

    private Provider<ReportsApi> reportsApiProvider;

    private Provider<AppNotification> appNotificationProvider;

    private Provider<DiagnosticsService> diagnosticsServiceProvider;

    /**
     * Set of three stream sources: the device connection, the scoring manager and the detection
     * manager. DataPacketCaptureManager consumes it.
     */
    private Provider<Set<DataPacketStreamProvider>> setOfDataPacketStreamProvider;

    private Provider<CaptureMetaDataProvider> captureMetaDataProvider;

    private Provider<DataPacketCaptureManager> dataPacketCaptureManagerProvider;

    /**
     * Set of eight objects tied to a connected device. It is handed, together with the device
     * connection, to AppComponentManager.
     */
    private Provider<Set<RequiresConnectedDevice>> setOfRequiresConnectedDeviceProvider;

    /**
     * Cached AppComponentManager. It is read by exactly one inject helper, the one for CoreApp.
     */
    private Provider<AppComponentManager> appComponentManagerProvider;

    /**
     * All wiring happens in initialize(), so the component is complete before build() returns it.
     * The AppModule instance is passed on to the Bluetooth adapter factory, and no field here
     * keeps it.
     */
    private AppComponentImpl(AppModule appModuleParam) {

      initialize(appModuleParam);

    }

    /**
     * Assigns every provider field. Order matters: each factory's create() captures the provider
     * values passed in at that moment, so a field must be assigned before any later line passes
     * it. If a line moved above its dependencies, that factory would capture null.
     * DoubleCheck.provider makes the first get() create the instance and every later get() return
     * that same instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam) {
      // Assigned first because Context is an input to a large share of the factories that follow.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create());
      this.appNotificationProvider = DoubleCheck.provider(AppNotification_Factory.create(provideContextProvider));
      this.gsonProvider = DoubleCheck.provider(AppModule_GsonFactory.create());
      // The paired-device cache serializes with the shared Gson instance, so gsonProvider has to
      // be assigned on the line above.
      this.providePairedDeviceDiskCacheProvider = DoubleCheck.provider(AppModule_ProvidePairedDeviceDiskCacheFactory.create(provideContextProvider, gsonProvider));
      this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsService_Factory.create(provideContextProvider));
      // The device manager needs Context, the paired-device cache and analytics, which is why
      // those three are created just before it.
      this.brainlinkDeviceManagerProvider = DoubleCheck.provider(BrainlinkDeviceManager_Factory.create(provideContextProvider, providePairedDeviceDiskCacheProvider, analyticsServiceProvider));
      // The only factory here that takes the module instance itself; the other AppModule factories
      // in this method are created without it.
      this.bluetoothAdapterProvider = DoubleCheck.provider(AppModule_BluetoothAdapterFactory.create(appModuleParam));
      this.schedulersProvider = DoubleCheck.provider(SchedulersProvider_Factory.create());
      // Both packet handlers depend only on the shared schedulers, so schedulersProvider is
      // assigned right before them.
      this.eegDataPacketHandlerProvider = DoubleCheck.provider(EegDataPacketHandler_Factory.create(schedulersProvider));
      this.qualityDataPacketHandlerProvider = DoubleCheck.provider(QualityDataPacketHandler_Factory.create(schedulersProvider));
      // builder(2, 0) gives the count of individual providers and of collection providers. Two
      // addProvider calls match the 2, and no collection provider is added.
      this.setOfBrainlinkDataPacketHandlerProvider = SetFactory.<BrainlinkDataPacketHandler>builder(2, 0).addProvider(eegDataPacketHandlerProvider).addProvider(qualityDataPacketHandlerProvider).build();
      // The connection receives the handler set, schedulers and analytics. Its provider is reused
      // below by the quality, scoring and capture code, by the view models and by
      // AppComponentManager.
      this.customBrainlinkDeviceConnectionProvider = DoubleCheck.provider(CustomBrainlinkDeviceConnection_Factory.create(bluetoothAdapterProvider, setOfBrainlinkDataPacketHandlerProvider, schedulersProvider, analyticsServiceProvider));
      // Auth0 is built from Context alone. The credentials manager on the next line depends on it,
      // so this line must come first.
      this.auth0Provider = DoubleCheck.provider(AuthModule_Auth0Factory.create(provideContextProvider));
      this.credentialsManagerProvider = DoubleCheck.provider(AuthModule_CredentialsManagerFactory.create(provideContextProvider, auth0Provider));
      this.apiLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ApiLoggingInterceptorFactory.create());
      // Authentication state is derived from the credentials manager only.
      this.authenticationStateManagerProvider = DoubleCheck.provider(AuthenticationStateManager_Factory.create(credentialsManagerProvider));
      this.networkStatusProvider = DoubleCheck.provider(NetworkStatusProvider_Factory.create(provideContextProvider, schedulersProvider));
      // The Epi interceptor needs the credentials manager, the auth state, network status and
      // Context, so all four are assigned above this line.
      this.provideEpiInterceptorProvider = DoubleCheck.provider(AuthModule_ProvideEpiInterceptorFactory.create(credentialsManagerProvider, authenticationStateManagerProvider, networkStatusProvider, provideContextProvider));
      // The API client's OkHttpClient gets the logging interceptor and the Epi interceptor. The
      // logging interceptor is cached, so it is the same instance later given to the S3 client.
      this.apiClientOkHttpClientProvider = DoubleCheck.provider(ApiModule_ApiClientOkHttpClientFactory.create(apiLoggingInterceptorProvider, provideEpiInterceptorProvider));
      // ApiClient combines that OkHttpClient with the shared Gson instance. Every API object below
      // except the S3 upload chain is derived from it.
      this.apiClientProvider = DoubleCheck.provider(ApiModule_ApiClientFactory.create(apiClientOkHttpClientProvider, gsonProvider));
      this.profileApiProvider = DoubleCheck.provider(ApiModule_ProfileApiFactory.create(apiClientProvider));
      this.provideProfileDiskCacheProvider = DoubleCheck.provider(AppModule_ProvideProfileDiskCacheFactory.create(provideContextProvider, gsonProvider));
      // AuthenticationManager takes nine inputs, including profileApiProvider. The whole chain
      // from the interceptors through ApiClient to ProfileApi therefore has to exist before this
      // line.
      this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(provideContextProvider, auth0Provider, credentialsManagerProvider, profileApiProvider, schedulersProvider, authenticationStateManagerProvider, provideProfileDiskCacheProvider, analyticsServiceProvider, networkStatusProvider));
      // The raw (Provider) casts skip generic type checking, so the factory accepts these
      // providers whatever element type it declares. Whether the supplied objects fit is then only
      // checked when they are used at run time.
      this.deviceConnectionManagerProvider = DoubleCheck.provider(DeviceConnectionManager_Factory.create((Provider) brainlinkDeviceManagerProvider, (Provider) customBrainlinkDeviceConnectionProvider, schedulersProvider, authenticationManagerProvider));
      this.preferencesApiProvider = DoubleCheck.provider(ApiModule_PreferencesApiFactory.create(apiClientProvider));
      // SharedPreferences is cached and shared by SettingsManager and CaptureMetaDataProvider.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(provideContextProvider));
      // SettingsManager combines the remote preferences API with local SharedPreferences and also
      // takes auth, schedulers, analytics and network status.
      this.settingsManagerProvider = DoubleCheck.provider(SettingsManager_Factory.create(authenticationManagerProvider, preferencesApiProvider, schedulersProvider, provideSharedPreferencesProvider, analyticsServiceProvider, networkStatusProvider));
      this.userFeedbackManagerProvider = DoubleCheck.provider(UserFeedbackManager_Factory.create(provideContextProvider));
      // TorchUtils is built on UserFeedbackManager, so that provider is assigned on the line
      // above.
      this.torchUtilsProvider = DoubleCheck.provider(TorchUtils_Factory.create(userFeedbackManagerProvider));
      this.vibrationUtilsProvider = DoubleCheck.provider(VibrationUtils_Factory.create(provideContextProvider));
      this.soundUtilsProvider = DoubleCheck.provider(SoundUtils_Factory.create());
      // The notifications manager pulls together settings, torch, vibration and sound. All four
      // must be assigned first.
      this.seizureNotificationsManagerProvider = DoubleCheck.provider(SeizureNotificationsManager_Factory.create(provideContextProvider, settingsManagerProvider, torchUtilsProvider, vibrationUtilsProvider, soundUtilsProvider));
      // Left unwrapped. Every consumer that asks for the storage location triggers a new call to
      // the factory rather than sharing one cached File.
      this.dataStorageLocationProvider = AppModule_DataStorageLocationFactory.create(provideContextProvider);
      this.downloadModelApiProvider = DoubleCheck.provider(ApiModule_DownloadModelApiFactory.create(apiClientProvider));
      // The model manager uses the storage location, the model download API, auth, schedulers and
      // network status. It is also read later by CaptureMetaDataProvider.
      this.tensorflowModelManagerProvider = DoubleCheck.provider(TensorflowModelManager_Factory.create(provideContextProvider, dataStorageLocationProvider, downloadModelApiProvider, authenticationManagerProvider, schedulersProvider, networkStatusProvider));
      this.scoringEngineProvider = DoubleCheck.provider(ScoringEngine_Factory.create(provideContextProvider, tensorflowModelManagerProvider));
      // Quality, scoring and detection form a chain: scoring takes the quality manager and
      // detection takes scoring. These three lines must keep this order.
      this.dataQualityManagerProvider = DoubleCheck.provider(DataQualityManager_Factory.create((Provider) customBrainlinkDeviceConnectionProvider, schedulersProvider, analyticsServiceProvider));
      this.scoringManagerProvider = DoubleCheck.provider(ScoringManager_Factory.create((Provider) customBrainlinkDeviceConnectionProvider, scoringEngineProvider, schedulersProvider, dataQualityManagerProvider));
      this.seizureDetectionManagerProvider = DoubleCheck.provider(SeizureDetectionManager_Factory.create(scoringManagerProvider, schedulersProvider, analyticsServiceProvider, settingsManagerProvider));
      // The permission manager has no inputs; the phone settings manager on the next line depends
      // on it.
      this.appPermissionManagerProvider = DoubleCheck.provider(AppPermissionManager_Factory.create());
      this.phoneSettingsManagerProvider = DoubleCheck.provider(PhoneSettingsManager_Factory.create(provideContextProvider, appPermissionManagerProvider));
      // Unscoped: each get() goes straight to DetectionViewModel_Factory with no caching. The same
      // holds for the four view model providers after it.
      this.detectionViewModelProvider = DetectionViewModel_Factory.create(dataQualityManagerProvider, seizureDetectionManagerProvider, (Provider) customBrainlinkDeviceConnectionProvider, schedulersProvider, seizureNotificationsManagerProvider);
      this.appViewModelProvider = AppViewModel_Factory.create(deviceConnectionManagerProvider, authenticationManagerProvider, (Provider) brainlinkDeviceManagerProvider, (Provider) customBrainlinkDeviceConnectionProvider);
      this.deviceViewModelProvider = DeviceViewModel_Factory.create((Provider) brainlinkDeviceManagerProvider, schedulersProvider);
      this.accountsWithAccessViewModelProvider = AccountsWithAccessViewModel_Factory.create(authenticationManagerProvider, schedulersProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(authenticationManagerProvider, schedulersProvider);
      // builder(6) sizes the map for six entries, one per put call. AwarenessViewModel's provider
      // is created inline because no other line refers to it. Values are providers, so no view
      // model is built while the map is assembled.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6).put(DetectionViewModel.class, (Provider) detectionViewModelProvider).put(AwarenessViewModel.class, (Provider) AwarenessViewModel_Factory.create()).put(AppViewModel.class, (Provider) appViewModelProvider).put(DeviceViewModel.class, (Provider) deviceViewModelProvider).put(AccountsWithAccessViewModel.class, (Provider) accountsWithAccessViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).build();
      // The view model factory itself is cached, so every injection target below receives the same
      // factory object.
      this.daggerViewModelFactoryProvider = DoubleCheck.provider(DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.annotationsApiProvider = DoubleCheck.provider(ApiModule_AnnotationsApiFactory.create(apiClientProvider));
      // One cached WorkManager is shared by annotations, video processing, diagnostics, data
      // capture and SettingsUploadStatus.
      this.workManagerProvider = DoubleCheck.provider(AppModule_WorkManagerFactory.create(provideContextProvider));
      // AnnotationsManager combines the annotations API with schedulers, analytics, network status
      // and WorkManager.
      this.annotationsManagerProvider = DoubleCheck.provider(AnnotationsManager_Factory.create(annotationsApiProvider, schedulersProvider, analyticsServiceProvider, networkStatusProvider, workManagerProvider));
      this.dataSessionsApiProvider = DoubleCheck.provider(ApiModule_DataSessionsApiFactory.create(apiClientProvider));
      this.videoSessionsApiProvider = DoubleCheck.provider(ApiModule_VideoSessionsApiFactory.create(apiClientProvider));
      // The S3 client's OkHttpClient receives only the shared logging interceptor, not the Epi
      // interceptor that the API client's OkHttpClient gets.
      this.s3ClientOkHttpClientProvider = DoubleCheck.provider(ApiModule_S3ClientOkHttpClientFactory.create(apiLoggingInterceptorProvider));
      // The S3 client is built from its own OkHttpClient and the same shared Gson instance used by
      // ApiClient.
      this.s3ClientProvider = DoubleCheck.provider(ApiModule_S3ClientFactory.create(s3ClientOkHttpClientProvider, gsonProvider));
      // The UploadApi is created from the raw S3 client provider declared earlier.
      this.amazonS3Provider = DoubleCheck.provider(ApiModule_AmazonS3Factory.create(s3ClientProvider));
      this.loggingApiProvider = DoubleCheck.provider(ApiModule_LoggingApiFactory.create(apiClientProvider));
      // Not wrapped in DoubleCheck, unlike the other providers around it.
      this.mediaRecorderManagerProvider = MediaRecorderManager_Factory.create(provideContextProvider, userFeedbackManagerProvider);
      this.sessionIdProvider = DoubleCheck.provider(SessionIdProvider_Factory.create());
      // The video processor shares WorkManager and the session id provider with the capture
      // manager built further down.
      this.seizureVideoProcessorProvider = DoubleCheck.provider(SeizureVideoProcessor_Factory.create(provideContextProvider, workManagerProvider, sessionIdProvider));
      this.videoRecorderProvider = DoubleCheck.provider(VideoRecorder_Factory.create(provideContextProvider, mediaRecorderManagerProvider, seizureVideoProcessorProvider, userFeedbackManagerProvider));
      // VideoManager depends on detection, settings and the video recorder, so all three are
      // assigned above.
      this.videoManagerProvider = DoubleCheck.provider(VideoManager_Factory.create(provideContextProvider, seizureDetectionManagerProvider, settingsManagerProvider, videoRecorderProvider));
      this.reportsApiProvider = DoubleCheck.provider(ApiModule_ReportsApiFactory.create(apiClientProvider));
      // DiagnosticsService needs only WorkManager.
      this.diagnosticsServiceProvider = DoubleCheck.provider(DiagnosticsService_Factory.create(workManagerProvider));
      // builder(3, 0) matches the three addProvider calls. Each added provider's type must be a
      // DataPacketStreamProvider for the set to hold it.
      this.setOfDataPacketStreamProvider = SetFactory.<DataPacketStreamProvider>builder(3, 0).addProvider(customBrainlinkDeviceConnectionProvider).addProvider(scoringManagerProvider).addProvider(seizureDetectionManagerProvider).build();
      this.captureMetaDataProvider = DoubleCheck.provider(CaptureMetaDataProvider_Factory.create(provideSharedPreferencesProvider, tensorflowModelManagerProvider));
      // The capture manager takes nine inputs, among them the stream set, the storage location,
      // capture metadata and the session id. It must come after all of them and before the
      // connected-device set that includes it.
      this.dataPacketCaptureManagerProvider = DoubleCheck.provider(DataPacketCaptureManager_Factory.create(setOfDataPacketStreamProvider, dataStorageLocationProvider, captureMetaDataProvider, sessionIdProvider, authenticationManagerProvider, workManagerProvider, schedulersProvider, userFeedbackManagerProvider, settingsManagerProvider));
      // builder(8, 0) matches the eight addProvider calls. Every member comes from a cached
      // provider, so each time the set is built it holds the same eight objects.
      this.setOfRequiresConnectedDeviceProvider = SetFactory.<RequiresConnectedDevice>builder(8, 0).addProvider(scoringEngineProvider).addProvider(scoringManagerProvider).addProvider(seizureDetectionManagerProvider).addProvider(dataPacketCaptureManagerProvider).addProvider(sessionIdProvider).addProvider(dataQualityManagerProvider).addProvider(videoManagerProvider).addProvider(seizureNotificationsManagerProvider).build();
      // Assigned last because it needs the connected-device set, which in turn needs the capture
      // manager and the video manager.
      this.appComponentManagerProvider = DoubleCheck.provider(AppComponentManager_Factory.create((Provider) customBrainlinkDeviceConnectionProvider, setOfRequiresConnectedDeviceProvider));
    }

    /**
     * Each inject overload hands off to a private helper that sets the fields. Because the helpers
     * call get() on cached providers, repeated injections receive the same shared objects.
     */
    @Override
    public void inject(AppService appServiceParam) {
      injectAppService(appServiceParam);
    }

    @Override
    public void inject(AppActivity appActivityParam) {
      injectAppActivity(appActivityParam);
    }

    /**
     * Nothing is set on AppBarView; the call leaves the instance unchanged.
     */
    @Override
    public void inject(AppBarView appBarViewParam) {
    }

    @Override
    public void inject(CommentView commentViewParam) {
      injectCommentView(commentViewParam);
    }

    @Override
    public void inject(UploadWorker workerParam) {
      injectUploadWorker(workerParam);
    }

    /**
     * Delegates to the helper that gives LogUploadWorker the logging API, the shared UploadApi and
     * schedulers.
     */
    @Override
    public void inject(LogUploadWorker logUploadWorkerParam) {
      injectLogUploadWorker(logUploadWorkerParam);
    }

    @Override
    public void inject(CreateAnnotationWorker createAnnotationWorkerParam) {
      injectCreateAnnotationWorker(createAnnotationWorkerParam);
    }

    /**
     * Injects the nested BaseFragment.Injector object rather than a fragment.
     */
    @Override
    public void inject(BaseFragment.Injector injectorParam) {
      injectInjector(injectorParam);
    }

    @Override
    public void inject(PairDeviceFragment pairDeviceFragmentParam) {
      injectPairDeviceFragment(pairDeviceFragmentParam);
    }

    @Override
    public void inject(ConnectDeviceFragment connectDeviceFragmentParam) {
      injectConnectDeviceFragment(connectDeviceFragmentParam);
    }

    /**
     * Nothing is set on LoginFragment; the call leaves the instance unchanged.
     */
    @Override
    public void inject(LoginFragment loginFragmentParam) {
    }

    @Override
    public void inject(DetectionFragment detectionFragmentParam) {
      injectDetectionFragment(detectionFragmentParam);
    }

    /**
     * Nothing is set on AdjustHeadsetFragment; the call leaves the instance unchanged.
     */
    @Override
    public void inject(AdjustHeadsetFragment adjustHeadsetFragmentParam) {
    }

    /**
     * Nothing is set on BadQualityFragment; the call leaves the instance unchanged.
     */
    @Override
    public void inject(BadQualityFragment badQualityFragmentParam) {
    }

    @Override
    public void inject(AwarenessTestFragment awarenessTestFragmentParam) {
      injectAwarenessTestFragment(awarenessTestFragmentParam);
    }

    @Override
    public void inject(AccountsWithAccessFragment accountsWithAccessFragmentParam) {
      injectAccountsWithAccessFragment(accountsWithAccessFragmentParam);
    }

    @Override
    public void inject(ReportListFragment reportListFragmentParam) {
      injectReportListFragment(reportListFragmentParam);
    }

    @Override
    public void inject(SettingsHeader settingsHeaderParam) {
      injectSettingsHeader(settingsHeaderParam);
    }

    @Override
    public void inject(SettingsUploadStatus settingsUploadStatusParam) {
      injectSettingsUploadStatus(settingsUploadStatusParam);
    }

    @Override
    public void inject(SettingsLogout settingsLogoutParam) {
      injectSettingsLogout(settingsLogoutParam);
    }

    @Override
    public void inject(SettingsDevice settingsDeviceParam) {
      injectSettingsDevice(settingsDeviceParam);
    }

    @Override
    public void inject(SettingsReport settingsReportParam) {
      injectSettingsReport(settingsReportParam);
    }

    @Override
    public void inject(SettingsAccountsWithAccess settingsAccountsWithAccessParam) {
      injectSettingsAccountsWithAccess(settingsAccountsWithAccessParam);
    }

    @Override
    public void inject(SettingsDiagnostics settingsDiagnosticsParam) {
      injectSettingsDiagnostics(settingsDiagnosticsParam);
    }

    @Override
    public void inject(SettingsFragment settingsFragmentParam) {
      injectSettingsFragment(settingsFragmentParam);
    }

    @Override
    public void inject(SettingsAwarenessTest settingsAwarenessTestParam) {
      injectSettingsAwarenessTest(settingsAwarenessTestParam);
    }

    /**
     * Delegates to the helper that gives CoreApp the connection manager, AppComponentManager and
     * analytics.
     */
    @Override
    public void inject(CoreApp coreAppParam) {
      injectCoreApp(coreAppParam);
    }

    @Override
    public void inject(ConfirmExitDialog confirmExitDialogParam) {
      injectConfirmExitDialog(confirmExitDialogParam);
    }

    @Override
    public void inject(RevokeAccessDialog revokeAccessDialogParam) {
      injectRevokeAccessDialog(revokeAccessDialogParam);
    }

    @Override
    public void inject(UploadVideoWorker uploadVideoWorkerParam) {
      injectUploadVideoWorker(uploadVideoWorkerParam);
    }

    /**
     * The brainlink device manager and the custom connection fill setters named DeviceManager and
     * DeviceConnection. All eight values come from cached providers, so the service shares them
     * with the fragments and view models that use the same types.
     */
    private AppService injectAppService(AppService instance) {
      AppService_MembersInjector.injectAppNotification(instance, appNotificationProvider.get());
      AppService_MembersInjector.injectDeviceManager(instance, brainlinkDeviceManagerProvider.get());
      AppService_MembersInjector.injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
      AppService_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      AppService_MembersInjector.injectSeizureNotificationManager(instance, seizureNotificationsManagerProvider.get());
      AppService_MembersInjector.injectSeizureDetectionManager(instance, seizureDetectionManagerProvider.get());
      AppService_MembersInjector.injectDeviceConnection(instance, customBrainlinkDeviceConnectionProvider.get());
      AppService_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
      return instance;
    }

    /**
     * The activity gets the shared view model factory. Any view model it obtains through that
     * factory comes from the class-keyed map built in initialize().
     */
    private AppActivity injectAppActivity(AppActivity instance) {
      AppActivity_MembersInjector.injectAppPermissionManager(instance, appPermissionManagerProvider.get());
      AppActivity_MembersInjector.injectPhoneSettingsManager(instance, phoneSettingsManagerProvider.get());
      AppActivity_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      AppActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      AppActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      return instance;
    }

    /**
     * The annotation manager given here is the cached one that also holds the shared WorkManager.
     */
    private CommentView injectCommentView(CommentView instance) {
      CommentView_MembersInjector.injectAnnotationManager(instance, annotationsManagerProvider.get());
      CommentView_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      CommentView_MembersInjector.injectNetworkStatusProvider(instance, networkStatusProvider.get());
      return instance;
    }

    /**
     * The two session APIs come from ApiClient, while UploadApi comes from the separate S3 client
     * chain. A worker therefore uses both HTTP stacks.
     */
    private UploadWorker injectUploadWorker(UploadWorker instance) {
      UploadWorker_MembersInjector.injectDataSessionsApi(instance, dataSessionsApiProvider.get());
      UploadWorker_MembersInjector.injectVideoSessionsApi(instance, videoSessionsApiProvider.get());
      UploadWorker_MembersInjector.injectUploadApi(instance, amazonS3Provider.get());
      UploadWorker_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
      UploadWorker_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      return instance;
    }

    /**
     * Receives the same UploadApi instance as UploadWorker and UploadVideoWorker.
     */
    private LogUploadWorker injectLogUploadWorker(LogUploadWorker instance) {
      LogUploadWorker_MembersInjector.injectLoggingApi(instance, loggingApiProvider.get());
      LogUploadWorker_MembersInjector.injectUploadApi(instance, amazonS3Provider.get());
      LogUploadWorker_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      return instance;
    }

    /**
     * Only the annotations API and analytics are set; no schedulers or settings are injected.
     */
    private CreateAnnotationWorker injectCreateAnnotationWorker(CreateAnnotationWorker instance) {
      CreateAnnotationWorker_MembersInjector.injectAnnotationsApi(instance, annotationsApiProvider.get());
      CreateAnnotationWorker_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
      return instance;
    }

    /**
     * Supplies the view model factory and analytics to the injector object.
     */
    private BaseFragment.Injector injectInjector(BaseFragment.Injector instance) {
      BaseFragment_Injector_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      BaseFragment_Injector_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
      return instance;
    }

    /**
     * Pairing needs phone settings and permissions in addition to the view model factory.
     */
    private PairDeviceFragment injectPairDeviceFragment(PairDeviceFragment instance) {
      PairDeviceFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      PairDeviceFragment_MembersInjector.injectPhoneSettingsManager(instance, phoneSettingsManagerProvider.get());
      PairDeviceFragment_MembersInjector.injectAppPermissionManager(instance, appPermissionManagerProvider.get());
      return instance;
    }

    /**
     * Same as the pairing fragment minus the permission manager.
     */
    private ConnectDeviceFragment injectConnectDeviceFragment(ConnectDeviceFragment instance) {
      ConnectDeviceFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      ConnectDeviceFragment_MembersInjector.injectPhoneSettingsManager(instance, phoneSettingsManagerProvider.get());
      return instance;
    }

    /**
     * Nine fields are set. The video recorder and video manager come from cached providers, so
     * every DetectionFragment receives the same two instances.
     */
    private DetectionFragment injectDetectionFragment(DetectionFragment instance) {
      DetectionFragment_MembersInjector.injectTorchUtils(instance, torchUtilsProvider.get());
      DetectionFragment_MembersInjector.injectVibrationUtils(instance, vibrationUtilsProvider.get());
      DetectionFragment_MembersInjector.injectSoundUtils(instance, soundUtilsProvider.get());
      DetectionFragment_MembersInjector.injectSeizureNotificationsManager(instance, seizureNotificationsManagerProvider.get());
      DetectionFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      DetectionFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      DetectionFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider.get());
      DetectionFragment_MembersInjector.injectVideoRecorder(instance, videoRecorderProvider.get());
      DetectionFragment_MembersInjector.injectAppPermissionManager(instance, appPermissionManagerProvider.get());
      return instance;
    }

    /**
     * No view model factory is injected here.
     */
    private AwarenessTestFragment injectAwarenessTestFragment(AwarenessTestFragment instance) {
      AwarenessTestFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      AwarenessTestFragment_MembersInjector.injectSoundUtils(instance, soundUtilsProvider.get());
      AwarenessTestFragment_MembersInjector.injectVibrationUtils(instance, vibrationUtilsProvider.get());
      return instance;
    }

    /**
     * Besides user feedback and schedulers, this fragment receives the cached VideoManager.
     */
    private AccountsWithAccessFragment injectAccountsWithAccessFragment(
        AccountsWithAccessFragment instance) {
      AccountsWithAccessFragment_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      AccountsWithAccessFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider.get());
      AccountsWithAccessFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      return instance;
    }

    /**
     * The reports API is injected directly rather than reached through a view model.
     */
    private ReportListFragment injectReportListFragment(ReportListFragment instance) {
      ReportListFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      ReportListFragment_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
      ReportListFragment_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      ReportListFragment_MembersInjector.injectReportsApi(instance, reportsApiProvider.get());
      return instance;
    }

    /**
     * Auth, network status and schedulers are the three values set on the header.
     */
    private SettingsHeader injectSettingsHeader(SettingsHeader instance) {
      SettingsHeader_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
      SettingsHeader_MembersInjector.injectNetworkStatusProvider(instance, networkStatusProvider.get());
      SettingsHeader_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
      return instance;
    }

    /**
     * The shared WorkManager lets this view read the same work queue that the upload and capture
     * code use.
     */
    private SettingsUploadStatus injectSettingsUploadStatus(SettingsUploadStatus instance) {
      SettingsUploadStatus_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
      SettingsUploadStatus_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      SettingsUploadStatus_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      return instance;
    }

    /**
     * Only the authentication manager is set.
     */
    private SettingsLogout injectSettingsLogout(SettingsLogout instance) {
      SettingsLogout_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
      return instance;
    }

    /**
     * Receives the same device manager and connection manager instances as AppService.
     */
    private SettingsDevice injectSettingsDevice(SettingsDevice instance) {
      SettingsDevice_MembersInjector.injectDeviceManager(instance, brainlinkDeviceManagerProvider.get());
      SettingsDevice_MembersInjector.injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
      return instance;
    }

    /**
     * Network status and user feedback are the only two values set.
     */
    private SettingsReport injectSettingsReport(SettingsReport instance) {
      SettingsReport_MembersInjector.injectNetworkStatusProvider(instance, networkStatusProvider.get());
      SettingsReport_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      return instance;
    }

    /**
     * Same pair of values as SettingsReport.
     */
    private SettingsAccountsWithAccess injectSettingsAccountsWithAccess(
        SettingsAccountsWithAccess instance) {
      SettingsAccountsWithAccess_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      SettingsAccountsWithAccess_MembersInjector.injectNetworkStatusProvider(instance, networkStatusProvider.get());
      return instance;
    }

    /**
     * The diagnostics service is cached and wraps the shared WorkManager.
     */
    private SettingsDiagnostics injectSettingsDiagnostics(SettingsDiagnostics instance) {
      SettingsDiagnostics_MembersInjector.injectDiagnosticsService(instance, diagnosticsServiceProvider.get());
      SettingsDiagnostics_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      SettingsDiagnostics_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      return instance;
    }

    /**
     * Gets the view model factory, analytics and the permission manager.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      SettingsFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
      SettingsFragment_MembersInjector.injectAppPermissionManager(instance, appPermissionManagerProvider.get());
      return instance;
    }

    /**
     * Settings and schedulers are the only two values set.
     */
    private SettingsAwarenessTest injectSettingsAwarenessTest(SettingsAwarenessTest instance) {
      SettingsAwarenessTest_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      SettingsAwarenessTest_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      return instance;
    }

    /**
     * The only injection target that receives AppComponentManager.
     */
    private CoreApp injectCoreApp(CoreApp instance) {
      CoreApp_MembersInjector.injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
      CoreApp_MembersInjector.injectAppComponentManager(instance, appComponentManagerProvider.get());
      CoreApp_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
      return instance;
    }

    /**
     * Only the device connection manager is set.
     */
    private ConfirmExitDialog injectConfirmExitDialog(ConfirmExitDialog instance) {
      ConfirmExitDialog_MembersInjector.injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same authentication manager used by the settings views and view models.
     */
    private RevokeAccessDialog injectRevokeAccessDialog(RevokeAccessDialog instance) {
      RevokeAccessDialog_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
      RevokeAccessDialog_MembersInjector.injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
      return instance;
    }

    /**
     * The video API comes from ApiClient and UploadApi from the S3 chain, matching UploadWorker.
     */
    private UploadVideoWorker injectUploadVideoWorker(UploadVideoWorker instance) {
      UploadVideoWorker_MembersInjector.injectVideoApi(instance, videoSessionsApiProvider.get());
      UploadVideoWorker_MembersInjector.injectUploadApi(instance, amazonS3Provider.get());
      UploadVideoWorker_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before build(). Only AppModule is stored; the other two setters check their
   * argument and discard it.
   */
  public static final class Builder {
    /**
     * Stays null until appModule() is called. build() refuses to proceed while it is null.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module. A second call replaces the stored
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder authModule(AuthModule authModule) {
      // Still fails fast on null even though the argument is then dropped.
      Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      // Same null check as authModule; the module itself is not kept.
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if appModule() was never called.
     * Otherwise each call builds a separate component with its own cached instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
