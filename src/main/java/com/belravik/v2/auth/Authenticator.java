/*
 * Lets AuthenticationManager switch between online and offline sources for authentication checks
 * and profiles.
 */
package com.belravik.v2.auth;

import com.belravik.api.client.android.model.Account;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface Authenticator {

  Observable<Account> fetchProfile();
  boolean isAuthenticated();
  Single<Account> refreshProfile();

  int getNotAuthenticatedErrorMessageId();

}
