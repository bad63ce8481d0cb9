/*
 * Drives the app's sign-in state. Each network status change picks an online or offline
 * authenticator, loads the profile through it, and publishes the result as an AuthStatus through
 * the shared state manager. Login and logout run through the Auth0 web flow. A successful login
 * saves credentials, then loads the profile, which is rejected when its subscription is NONE. The
 * profile cache, the authenticator field and the error resource id are shared state written from
 * these callbacks; screens observe the public streams rather than polling.
 */
package com.belravik.v2.auth;

import android.app.Activity;
import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.CustomTabsOptions;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.belravik.R;
import com.belravik.api.client.android.api.ProfileApi;
import com.belravik.api.client.android.model.Account;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.analytics.Event;
import com.belravik.v2.utils.ObjectCache;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AuthenticationManager {
  private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationManager.class);
  private final SchedulersProvider schedulers;

  private final Auth0 auth0;
  private final SecureCredentialsManager credentialsManager;
  private final AuthenticationStateManager authenticationStateManager;
  private final ProfileApi profileApi;
  private final Context context;
  private final ObjectCache<Account> profileCache;
  private final AnalyticsService analyticsService;
  private final NetworkStatusProvider networkStatusProvider;

  /**
   * String resource id of the last failure, reset to 0 when authentication succeeds; in online
   * mode the not-authenticated path also stores 0, because OnlineAuthenticator reports no message
   * id.
   */
  private int authenticationError;
  /**
   * Null until watchOnlineStatus first emits; every delegating method dereferences it, so none
   * should run before that emission.
   */
  private Authenticator authenticator;

  @Inject
  public AuthenticationManager(
      Context context,
      Auth0 auth0,
      SecureCredentialsManager credentialsManager,
      ProfileApi profileApi,
      SchedulersProvider schedulers,
      AuthenticationStateManager authenticationStateManager,
      @Named("profile") ObjectCache<Account> profileCache,
      AnalyticsService analyticsService,
      NetworkStatusProvider networkStatusProvider) {
    this.context = context;
    this.auth0 = auth0;
    this.credentialsManager = credentialsManager;
    this.profileApi = profileApi;
    this.schedulers = schedulers;
    this.authenticationStateManager = authenticationStateManager;
    this.profileCache = profileCache;
    this.analyticsService = analyticsService;
    this.networkStatusProvider = networkStatusProvider;

    // Every status change swaps the authenticator and re-runs checkAuthenticated, so going offline
    // re-evaluates from the cached profile and coming back online re-fetches from the API.
    networkStatusProvider.watchOnlineStatus().subscribe(online -> {
      if (online) {
        LOGGER.debug("Setting ONLINE mode");
        this.authenticator = new OnlineAuthenticator(credentialsManager, profileApi, profileCache, schedulers);
      } else {
        LOGGER.debug("Setting OFFLINE MODE");
        this.authenticator = new OfflineAuthenticator(profileCache);
      }
      checkAuthenticated();
    });
  }

  /**
   * Ends in AUTHENTICATED only when a profile loads and passes the subscription check; a load
   * failure gives AUTHENTICATION_ERROR, and no credentials or cache gives NOT_AUTHENTICATED.
   */
  private void checkAuthenticated() {
    if (isAuthenticated()) {
      loadProfile().subscribe(this::setAuthenticated, this::setAuthenticationError);
    } else {
      setNotAuthenticated();
    }
  }

  private Observable<Account> fetchProfile() {
    return authenticator.fetchProfile();
  }

  private boolean isAuthenticated() {
    return authenticator.isAuthenticated();
  }

  public Observable<AuthStatus> getAuthenticatedStatus() {
    return authenticationStateManager.getAuthenticatedStatus();
  }

  public Observable<Boolean> getAuthenticated() {
    return authenticationStateManager.getAuthenticated();
  }

  public int getAuthenticationError() {
    return authenticationError;
  }

  /**
   * The profile is cached before AUTHENTICATED is emitted, so observers reacting to the status can
   * read it, and so OfflineAuthenticator can later authenticate from it.
   */
  private void setAuthenticated(Account profile) {
    profileCache.store(profile);
    analyticsService.setProfile(profile);
    authenticationError = 0;
    authenticationStateManager.setAuthenticatedStatus(AuthStatus.AUTHENTICATED);
  }

  /**
   * Clearing the cache also makes OfflineAuthenticator report not authenticated from now on.
   */
  private void setNotAuthenticated() {
    profileCache.clear();
    authenticationError = authenticator.getNotAuthenticatedErrorMessageId();
    authenticationStateManager.setAuthenticatedStatus(AuthStatus.NOT_AUTHENTICATED);
  }

  /**
   * A NotAuthenticatedException keeps its own id unless it is 0, for example the no-subscription
   * id from loadProfile; every other case, including null, falls back to auth_error. The cache is
   * cleared before AUTHENTICATION_ERROR is emitted.
   */
  private void setAuthenticationError(Throwable e) {

    if (e != null) {
      if (e instanceof NotAuthenticatedException) {
        int messageResId = ((NotAuthenticatedException) e).getMessageResId();
        if (messageResId != 0) {
          authenticationError = messageResId;
        } else {
          authenticationError = R.string.auth_error;
        }
      } else if (e instanceof AuthenticationException) {
        LOGGER.error("Error authenticating: {}", ((AuthenticationException) e).getDescription(), e);
        authenticationError = R.string.auth_error;
      } else {
        authenticationError = R.string.auth_error;
      }
      LOGGER.error("Error authenticating", e);
    } else {
      authenticationError = R.string.auth_error;
    }
    profileCache.clear();
    authenticationStateManager.setAuthenticatedStatus(AuthStatus.AUTHENTICATION_ERROR);
  }


  /**
   * Returns null when not authenticated; otherwise the cached profile, or else a freshly fetched
   * one, blocking the calling thread until the fetch ends.
   */
  public Account getCurrentProfile() {
    if (!isAuthenticated()) {
      return null;
    }
    Account profile = profileCache.read();
    if (profile != null) {
      return profile;
    } else {
      // Single.fromObservable needs exactly one emitted profile; an error, an empty source or
      // several items all become Maybe.empty, so this method returns null instead of throwing.
      Maybe<Account> fetch = Single.fromObservable(fetchProfile())
          .map(Maybe::just)
          .onErrorReturnItem(Maybe.empty())
          .blockingGet();

      Maybe<Account> objectMaybe = fetch.onErrorComplete();
      if (!objectMaybe.isEmpty().blockingGet())
        return objectMaybe.blockingGet();

    }
    return null;
  }

  public Single<Account> refreshProfile() {
    return authenticator.refreshProfile();
  }

  /**
   * A NONE subscription becomes a NotAuthenticatedException carrying the no-subscription message,
   * so it reaches the same error path as any other failure.
   */
  private Observable<Account> loadProfile() {

    return fetchProfile().map(profile -> {
      if (profile.getSubscription().equals(Account.SubscriptionEnum.NONE)) {
        LOGGER.warn("Account {} has no valid subscription, access not allowed", profile);
        throw new NotAuthenticatedException(R.string.auth_error_no_subscription);
      }
      LOGGER.debug("Successfully loaded profile, authenticating...");
      return profile;
    });
  }


  /**
   * calls login on activity with the webAuth provider
   */

  public void login(Activity activity) {
    login(activity, null);
  }

  public void login(Activity activity, LoginCallback callback) {

    // Already authenticated means no web flow; the profile is just reloaded so the callback still
    // gets a result.
    if (isAuthenticated()) {
      LOGGER.info("Login requested but already authenticated...");
      loadProfileAfterLogin(callback);
      return;
    }

    LOGGER.info("Triggering login...");

    // Opens the hosted login page in a Custom Tab; offline_access in the scope asks for a refresh
    // token along with the saved credentials.
    WebAuthProvider.login(auth0)
        .withCustomTabsOptions(
            CustomTabsOptions.newBuilder()
                .withToolbarColor(R.color.epi_primary).build())
        .withScheme(context.getString(R.string.com_auth0_scheme))
        .withAudience(context.getString(R.string.com_auth0_audience))
        .withScope("openid offline_access email profile")
        .start(activity, new Callback<Credentials, AuthenticationException>() {

          @Override
          public void onFailure(AuthenticationException error) {
            LOGGER.error("Login failure", error);
            // An AuthenticationException maps to auth_error, so the stored error and the id passed
            // to the callback agree.
            setAuthenticationError(error);
            if (callback != null) {
              callback.onFailure(R.string.auth_error);
            }
          }

          @Override
          public void onSuccess(Credentials credentials) {
            LOGGER.info("Login success");
            analyticsService.event(Event.LOGIN);
            // Saved before loading the profile so that hasValidCredentials, and with it
            // isAuthenticated, reports true afterwards.
            credentialsManager.saveCredentials(credentials);
            loadProfileAfterLogin(callback);
          }
        });
  }

  private void loadProfileAfterLogin(LoginCallback callback) {
    // Results are delivered on the main thread, so callbacks may touch UI; on failure the callback
    // receives the id setAuthenticationError has just stored.
    loadProfile().observeOn(schedulers.mainThread()).subscribe(
        profile -> {
          setAuthenticated(profile);
          if (callback != null)
            callback.onSuccess(profile);
        },
        error -> {
          setAuthenticationError(error);
          if (callback != null)
            callback.onFailure(authenticationError);
        });
  }

  /**
   * similar to login functionality but for logout.
   * if credentials manager has valid credentials, it removes the credentials
   * immediately and opens the logout from the url.
   */
  public void logout(Activity activity, Runnable logoutCallback) {
    LOGGER.info("Logging out user");

    // Without valid credentials it returns at once and logoutCallback is not run; otherwise
    // credentials are cleared before the browser logout, so local sign-out holds even if that
    // logout fails.
    if (!credentialsManager.hasValidCredentials()) {
      return;
    }
    credentialsManager.clearCredentials();
    WebAuthProvider.logout(auth0)
        .withScheme(context.getString(R.string.com_auth0_scheme))
        .start(activity, new Callback<Void, AuthenticationException>() {
          @Override
          public void onSuccess(Void payload) {
            if (logoutCallback != null)
              logoutCallback.run();
            analyticsService.event(Event.LOGOUT);
            setNotAuthenticated();
          }

          @Override
          public void onFailure(AuthenticationException error) {
            // Success and failure both end in NOT_AUTHENTICATED.
            setNotAuthenticated();
          }
        });


  }

  public Single<Account> grantAccess(String accountId) {
    // The request runs on the io scheduler; singleOrError fails if the response stream is empty or
    // has more than one item.
    return profileApi.grantAccessById1(accountId).subscribeOn(schedulers.io()).singleOrError();
  }

  public Single<Account> revokeAccess(String accountId) {
    return profileApi.revokeAccess1(accountId).subscribeOn(schedulers.io()).singleOrError();
  }

}
