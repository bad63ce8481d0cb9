/*
 * Authenticates against the server. Validity comes from the stored Auth0 credentials, and the
 * profile comes from the profile API, subscribed on the io scheduler. refreshProfile also writes
 * the fetched profile into the shared cache, which OfflineAuthenticator reads later.
 */
package com.belravik.v2.auth;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.belravik.api.client.android.api.ProfileApi;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.utils.ObjectCache;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnlineAuthenticator implements Authenticator {

  private static final Logger LOGGER = LoggerFactory.getLogger(OnlineAuthenticator.class);

  private final SecureCredentialsManager credentialsManager;
  private final ProfileApi profileApi;
  private final ObjectCache<Account> profileCache;
  private final SchedulersProvider schedulers;

  public OnlineAuthenticator(SecureCredentialsManager credentialsManager, ProfileApi profileApi, ObjectCache<Account> profileCache, SchedulersProvider schedulers) {
    this.credentialsManager = credentialsManager;
    this.profileApi = profileApi;
    this.profileCache = profileCache;
    this.schedulers = schedulers;
  }

  @Override
  public Observable<Account> fetchProfile() {
    LOGGER.debug("Retrieving profile from API");
    // subscribeOn moves the network call off the subscriber's thread; callers still choose where
    // results are observed.
    return profileApi.getProfile1().subscribeOn(schedulers.io());
  }

  @Override
  public boolean isAuthenticated() {
    return credentialsManager.hasValidCredentials();
  }

  @Override
  public Single<Account> refreshProfile() {
    // Fails when the API emits no profile or more than one; a single emitted profile is cached
    // before it reaches the subscriber.
    return Single.fromObservable(fetchProfile().map(response -> {
      profileCache.store(response);
      return response;
    }));
  }

  @Override
  public int getNotAuthenticatedErrorMessageId() {
    // 0 means no specific message; AuthenticationManager stores it as is on the not-authenticated
    // path, unlike the exception path, which replaces 0 with auth_error.
    return 0;
  }
}
