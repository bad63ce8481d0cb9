/*
 * Supplies UploadApi to the injection graph. get() pulls an UploadClient from its provider and
 * hands it to ApiModule.amazonS3, and a null result is rejected. get() keeps no instance of its
 * own, so every call asks the provider and runs the module method again.
 */
package com.belravik.v2.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_AmazonS3Factory implements Factory<UploadApi> {
  private final Provider<UploadClient> uploadClientProvider;

  public ApiModule_AmazonS3Factory(Provider<UploadClient> uploadClientProvider) {
    this.uploadClientProvider = uploadClientProvider;
  }

  @Override
  public UploadApi get() {
    return amazonS3(uploadClientProvider.get());
  }

  public static ApiModule_AmazonS3Factory create(Provider<UploadClient> uploadClientProvider) {
    return new ApiModule_AmazonS3Factory(uploadClientProvider);
  }

  /**
   * Static form for callers that already hold an UploadClient. A null from the module throws
   * NullPointerException.
   */
  public static UploadApi amazonS3(UploadClient uploadClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.amazonS3(uploadClient));
  }
}
