/*
 * Holds the current authentication status in a BehaviorSubject, so each new subscriber first
 * receives the latest status and then every later one; getAuthenticated maps each status to true
 * only for AUTHENTICATED.
 */
package com.belravik.v2.auth;

import com.auth0.android.authentication.storage.SecureCredentialsManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AuthenticationStateManager {
  private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationStateManager.class);
  /**
   * Starts without a value, so subscribers see nothing until the first status is set.
   */
  private final BehaviorSubject<AuthStatus> authenticatedStatusSubject = BehaviorSubject.create();

  @Inject
  public AuthenticationStateManager(SecureCredentialsManager credentialsManager) {
  }

  public Observable<AuthStatus> getAuthenticatedStatus() {
    return authenticatedStatusSubject;
  }

  public Observable<Boolean> getAuthenticated() {
    return authenticatedStatusSubject.map(authenticatedStatus -> authenticatedStatus.equals(
        AuthStatus.AUTHENTICATED));
  }

  public void setAuthenticatedStatus(AuthStatus status) {
    authenticatedStatusSubject.onNext(status);
  }

}
