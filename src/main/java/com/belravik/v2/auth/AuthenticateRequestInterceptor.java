/*
 * Adds app-identifying headers and a bearer access token to each outgoing OkHttp request.
 * intercept blocks the calling thread while the Auth0 credentials manager delivers credentials
 * through a callback, wrapped in an RxJava Observable that emits either the token or the NO_TOKEN
 * sentinel. With a token the request proceeds with an Authorization header. Without one, a local
 * 401 is returned. Failures pass through handleError.
 */
package com.belravik.v2.auth;

import android.content.Context;
import android.os.Build;

import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.Credentials;
import com.belravik.R;
import com.belravik.v2.NetworkStatusProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticateRequestInterceptor implements Interceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticateRequestInterceptor.class);
    private static final String NO_TOKEN = "NO_TOKEN";
    private final SecureCredentialsManager credentialsManager;
    private final Context context;
    private final AuthenticationStateManager authenticationStateManager;
    private final NetworkStatusProvider networkStatusProvider;

    public AuthenticateRequestInterceptor(final SecureCredentialsManager credentialsManager,
                                          final AuthenticationStateManager authenticationStateManager,
                                          final NetworkStatusProvider networkStatusProvider,
                                          final Context context) {
        this.credentialsManager = credentialsManager;
        this.authenticationStateManager = authenticationStateManager;
        this.networkStatusProvider = networkStatusProvider;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        // Headers go onto a copy of the request. The original stays unchanged and is the one used
        // for the local 401 response.
        Request.Builder builder = request.newBuilder();

        // Built from the app_name string, a fixed build label, the device model and the SDK level,
        // e.g. "(MODEL; Android/34)" at the end.
        builder.addHeader("User-Agent", context.getString(R.string.app_name) + "/2.0.439/1755868148 (" + Build.MODEL + "; Android/" + Build.VERSION.SDK_INT + ")");
        builder.addHeader("x-app-platform", "android");
        builder.addHeader("x-app-version", "2.0.439-1755868148");
        builder.addHeader("x-app-environment", "brainlink");
        builder.addHeader("x-app-id", "core");

        // blockingGet waits for the first value. first(NO_TOKEN) covers a stream that completes
        // empty, and onErrorReturnItem covers one that errors, so token is never null.
        final String token = Observable.<String>create(source -> {
            try {
                // getCredentials is called only when the manager reports valid credentials.
                // Otherwise handleError runs at once.
                if (credentialsManager.hasValidCredentials()) {
                    credentialsManager.getCredentials(new BaseCallback<Credentials, CredentialsManagerException>() {
                        @Override
                        public void onSuccess(Credentials payload) {
                            if (payload != null && payload.getAccessToken() != null) {
                                source.onNext(payload.getAccessToken());
                                source.onComplete();
                            } else {
                                handleError(source);
                            }
                        }

                        @Override
                        public void onFailure(CredentialsManagerException error) {
                            LOGGER.error("Could not retrieve token from authentication manager", error);
                            credentialsManager.clearCredentials();
                            handleError(source);
                        }
                    });
                } else {
                    handleError(source);
                }
            } catch (Exception ex) {
                // An exception thrown synchronously by hasValidCredentials or getCredentials also
                // ends in the sentinel instead of escaping intercept.
                LOGGER.warn("Could not retrieve access token", ex);
                handleError(source);
            }
        }).first(NO_TOKEN).onErrorReturnItem(NO_TOKEN).blockingGet();

        // chain.proceed is never called on this branch. The caller gets a 401 with message "Please
        // authenticate" and an empty body.
        if (NO_TOKEN.equals(token)) {
            LOGGER.error("No access token, returning unauthenticated");
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(401)
                    .message("Please authenticate")
                    .body(ResponseBody.create("", null))
                    .build();
        } else {
            builder.addHeader("Authorization", "Bearer " + token);
        }

        return chain.proceed(builder.build());
    }

    /**
     * The auth status changes only when online; offline, it is left as is. Either way NO_TOKEN is
     * emitted and the stream completes, which ends the blocking wait.
     */
    private void handleError(ObservableEmitter<String> emitter) {
        if (networkStatusProvider.isOnline()) {
            authenticationStateManager.setAuthenticatedStatus(AuthStatus.NOT_AUTHENTICATED);
        }
        emitter.onNext(NO_TOKEN);
        emitter.onComplete();
    }
}
