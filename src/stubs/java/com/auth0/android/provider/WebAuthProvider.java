// Stand-in for the Auth0 SDK's WebAuthProvider (browser login and logout). No browser opens: a
// login answers with credentials for the local API server stand-in, a logout answers success.
package com.auth0.android.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import com.belravik.stubs.ApiServerStub;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebAuthProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(WebAuthProvider.class);
    private static final long ACCESS_TOKEN_LIFETIME_MILLIS = TimeUnit.HOURS.toMillis(10);

    private WebAuthProvider() {
    }

    public static Builder login(Auth0 auth0) {
        return new Builder(auth0);
    }

    public static LogoutBuilder logout(Auth0 auth0) {
        return new LogoutBuilder(auth0);
    }

    public static class Builder {
        private final Auth0 auth0;
        private CustomTabsOptions customTabsOptions;
        private String scheme = "https";
        private String audience;
        private String scope = "openid";

        Builder(Auth0 auth0) {
            this.auth0 = auth0;
        }

        public Builder withCustomTabsOptions(CustomTabsOptions options) {
            this.customTabsOptions = options;
            return this;
        }

        public Builder withScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder withAudience(String audience) {
            this.audience = audience;
            return this;
        }

        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        /**
         * Answers later on the main thread with a fresh access token, as the browser login would.
         */
        public void start(Activity activity, Callback<Credentials, AuthenticationException> callback) {
            LOGGER.info("Login at {} for client {} (scheme {}, audience {}, scope {})",
                    auth0.getDomain(), auth0.getClientId(), scheme, audience, scope);
            Credentials credentials = new Credentials(ApiServerStub.ACCESS_TOKEN,
                    new Date(System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MILLIS));
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(credentials));
        }
    }

    public static class LogoutBuilder {
        private final Auth0 auth0;
        private String scheme = "https";

        LogoutBuilder(Auth0 auth0) {
            this.auth0 = auth0;
        }

        public LogoutBuilder withScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public void start(Activity activity, Callback<Void, AuthenticationException> callback) {
            LOGGER.info("Logout at {} for client {} (scheme {})", auth0.getDomain(), auth0.getClientId(), scheme);
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
    }
}
