/*
 * Dagger module that wires the Auth0 client, its credentials manager and the HTTP interceptor that
 * attaches tokens. The single Auth0 instance feeds an AuthenticationAPIClient inside
 * credentialsManager. That manager, together with the auth state manager, the network status and
 * the Context, feeds the interceptor. All three bindings are singletons.
 */
package com.belravik.v2.auth;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.belravik.v2.NetworkStatusProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;

@Module
public class AuthModule {

    @Provides
    @Singleton
    public static Auth0 auth0(Context context) {
        return new Auth0(context);
    }

    @Provides
    @Singleton
    public static SecureCredentialsManager credentialsManager(Context context, Auth0 auth0) {
        // A fresh API client is built on the shared Auth0 instance, and credentials are persisted
        // through SharedPreferences storage.
        final AuthenticationAPIClient apiClient = new AuthenticationAPIClient(auth0);
        return new SecureCredentialsManager(context, apiClient, new SharedPreferencesStorage(context));
    }

    /**
     * Bound under the name api_interceptor_auth, so a consumer must request that qualifier to
     * receive this interceptor.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    @Named("api_interceptor_auth")
    static Interceptor provideEpiInterceptor(final SecureCredentialsManager credentialsManager,
                                             final AuthenticationStateManager authenticationStateManager,
                                             final NetworkStatusProvider networkStatusProvider,
                                             final Context context) {
        return new AuthenticateRequestInterceptor(credentialsManager, authenticationStateManager, networkStatusProvider, context);
    }

}
