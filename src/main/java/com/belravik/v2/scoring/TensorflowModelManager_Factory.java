/*
 * Dagger provider for TensorflowModelManager that resolves six providers on each get() and passes
 * them to the constructor in order. The providers are context, storage location, download API,
 * authentication manager, schedulers and network status. Because that constructor subscribes to
 * authentication and may start a model download, every get() call that builds a new manager also
 * starts that work. The static create and newInstance methods give the same wiring without a
 * factory instance.
 */
package com.belravik.v2.scoring;

import android.content.Context;

import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.api.DownloadModelApi;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class TensorflowModelManager_Factory implements Factory<TensorflowModelManager> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the File injected under the name dataStorageLocation, which is the root under which
   * the model folders are created.
   */
  private final Provider<File> dataStorageLocationProvider;

  private final Provider<DownloadModelApi> modelApiProvider;

  /**
   * Supplies the authentication manager, whose signed-in emissions drive the per-account model
   * directory and the model reload.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  public TensorflowModelManager_Factory(Provider<Context> contextProvider,
      Provider<File> dataStorageLocationProvider, Provider<DownloadModelApi> modelApiProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.contextProvider = contextProvider;
    this.dataStorageLocationProvider = dataStorageLocationProvider;
    this.modelApiProvider = modelApiProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public TensorflowModelManager get() {
    // Resolves every provider at call time in constructor argument order. Any exception a provider
    // raises escapes from get() before the manager is built.
    return newInstance(contextProvider.get(), dataStorageLocationProvider.get(), modelApiProvider.get(), authenticationManagerProvider.get(), schedulersProvider.get(), networkStatusProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory without resolving them; the
   * providers are only queried later, when get() is called.
   */
  public static TensorflowModelManager_Factory create(Provider<Context> contextProvider,
      Provider<File> dataStorageLocationProvider, Provider<DownloadModelApi> modelApiProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new TensorflowModelManager_Factory(contextProvider, dataStorageLocationProvider, modelApiProvider, authenticationManagerProvider, schedulersProvider, networkStatusProvider);
  }

  /**
   * Builds the manager straight from resolved dependencies, skipping the providers. The new
   * instance at once subscribes to the authentication manager, just as one created through get()
   * does.
   */
  public static TensorflowModelManager newInstance(Context context, File dataStorageLocation,
      DownloadModelApi modelApi, AuthenticationManager authManager, SchedulersProvider schedulers,
      NetworkStatusProvider networkStatusProvider) {
    return new TensorflowModelManager(context, dataStorageLocation, modelApi, authManager, schedulers, networkStatusProvider);
  }
}
