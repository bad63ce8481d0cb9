/*
 * Fills CreateAnnotationWorker's two injected fields. injectMembers takes a fresh value from each
 * provider on every call and assigns it through the static helpers. These helpers write the fields
 * directly, so the fields must stay visible within the package.
 */
package com.belravik.v2.annotations;

import com.belravik.api.client.android.api.AnnotationsApi;
import com.belravik.v2.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAnnotationWorker_MembersInjector implements MembersInjector<CreateAnnotationWorker> {
  private final Provider<AnnotationsApi> annotationsApiProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CreateAnnotationWorker_MembersInjector(
      Provider<AnnotationsApi> annotationsApiProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.annotationsApiProvider = annotationsApiProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CreateAnnotationWorker> create(
      Provider<AnnotationsApi> annotationsApiProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CreateAnnotationWorker_MembersInjector(annotationsApiProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CreateAnnotationWorker instance) {
    // The API is assigned before analytics. Both are set before the worker's constructor returns.
    injectAnnotationsApi(instance, annotationsApiProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Also usable on its own to set a single field, for example with a test double.
   */
  public static void injectAnnotationsApi(CreateAnnotationWorker instance,
      AnnotationsApi annotationsApi) {
    instance.annotationsApi = annotationsApi;
  }

  public static void injectAnalyticsService(CreateAnnotationWorker instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
