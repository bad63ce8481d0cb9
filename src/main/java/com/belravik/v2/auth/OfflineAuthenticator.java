/*
 * Serves authentication from the cached profile alone. It counts as authenticated when a profile
 * is cached, and fetching or refreshing returns that profile. With nothing cached, both fail with
 * a NotAuthenticatedException carrying the offline no-profile message, which AuthenticationManager
 * stores as the error to show.
 */
package com.belravik.v2.auth;

import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.utils.ObjectCache;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineAuthenticator implements Authenticator {

  private static final Logger LOGGER = LoggerFactory.getLogger(OfflineAuthenticator.class);

  private final ObjectCache<Account> profileCache;

  public OfflineAuthenticator(ObjectCache<Account> profileCache) {
    this.profileCache = profileCache;
  }

  @Override
  public Observable<Account> fetchProfile() {
    Account profile = profileCache.read();
    if (profile != null) {
      LOGGER.debug("Using cached profile");
      return Observable.just(profile);
    } else {
      LOGGER.warn("No cached profile, cannot work in offline mode");
      // Returned as an error item rather than thrown, so subscribers get it through their error
      // handler.
      return Observable.error(new NotAuthenticatedException(R.string.auth_error_offline_mode_no_profile));
    }
  }

  @Override
  public boolean isAuthenticated() {
    return profileCache.read() != null;
  }

  @Override
  public Single<Account> refreshProfile() {
    // With nothing cached the Single fails as fetchProfile does, instead of throwing here.
    Account profile = profileCache.read();
    return profile != null ? Single.just(profile)
        : Single.error(new NotAuthenticatedException(R.string.auth_error_offline_mode_no_profile));
  }

  @Override
  public int getNotAuthenticatedErrorMessageId() {
    // AuthenticationManager stores this id directly when the offline check fails.
    return R.string.auth_error_offline_mode_no_profile;
  }

  private boolean isOfflineMode() {
    return false;
  }
}
