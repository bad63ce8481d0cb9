/*
 * Fills AccountsWithAccessFragment's three injected fields, the feedback manager, video manager
 * and schedulers provider, from providers given at construction. The fragment triggers this by
 * calling appComponent.inject(this) from BaseFragment's inject hook, and the fields must be set
 * before onViewCreated and the scan and revoke callbacks use them.
 */
package com.belravik.v2.ui.access;

import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.video.VideoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsWithAccessFragment_MembersInjector implements MembersInjector<AccountsWithAccessFragment> {
  private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

  private final Provider<VideoManager> videoManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public AccountsWithAccessFragment_MembersInjector(
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<VideoManager> videoManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.userFeedbackManagerProvider = userFeedbackManagerProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AccountsWithAccessFragment> create(
      Provider<UserFeedbackManager> userFeedbackManagerProvider,
      Provider<VideoManager> videoManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AccountsWithAccessFragment_MembersInjector(userFeedbackManagerProvider, videoManagerProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(AccountsWithAccessFragment instance) {
    // Each provider is resolved on every injection, in field order, and the values are assigned
    // directly, which works because the fragment fields are package-private.
    injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
    injectVideoManager(instance, videoManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectUserFeedbackManager(AccountsWithAccessFragment instance,
      UserFeedbackManager userFeedbackManager) {
    instance.userFeedbackManager = userFeedbackManager;
  }

  public static void injectVideoManager(AccountsWithAccessFragment instance,
      VideoManager videoManager) {
    instance.videoManager = videoManager;
  }

  /**
   * Like the other static setters, this assigns one field from a value the caller already holds,
   * skipping the provider.
   */
  public static void injectSchedulers(AccountsWithAccessFragment instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
