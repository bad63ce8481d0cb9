/*
 * Builds the networking objects that the rest of the program injects. There are two OkHttpClient
 * instances, kept apart by @Named keys, plus an ApiClient aimed at baseUrl() and an UploadClient.
 * There are also the service interfaces that those two clients create. Asking for a service pulls
 * in its client, the client pulls in its OkHttpClient, and that pulls in its interceptors, so the
 * chain is built on first use. Every binding but the converter factory is @Singleton, so each is
 * made once per component.
 */
package com.belravik.v2.api;

import com.belravik.api.client.android.api.AnnotationsApi;
import com.belravik.api.client.android.api.DataSessionsApi;
import com.belravik.api.client.android.api.LoggingApi;
import com.belravik.api.client.android.api.PreferencesApi;
import com.belravik.api.client.android.api.ProfileApi;
import com.belravik.api.client.android.api.ReportsApi;
import com.belravik.api.client.android.api.VideoSessionsApi;
import com.google.gson.Gson;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    public static final String API_LOGGING_INTERCEPTOR = "api_interceptor_logging";
    public static final String API_AUTH_INTERCEPTOR = "api_interceptor_auth";

    /**
     * Joined as PROTOCOL + "://" + PROD_URL to form the fallback in baseUrl().
     */
    private static final String PROTOCOL = "https";
    private static final String PROD_URL = "api.vendor.example";

    private static final String S3_OK_HTTP_CLIENT = "s3_http_client";
    private static final String API_OK_HTTP_CLIENT = "api_http_client";

    @Provides
    @Singleton
    public static ApiClient apiClient(@Named(API_OK_HTTP_CLIENT) OkHttpClient httpClient, Gson gson) {
        return new ApiClient(baseUrl(), httpClient, gson);
    }

    /** The API server's URL: the belravik.api.url setting, else the production server. */
    public static String baseUrl() {
        return System.getProperty("belravik.api.url", PROTOCOL + "://" + PROD_URL);
    }

    /**
     * Takes the client keyed S3_OK_HTTP_CLIENT, which has the longer write timeout and no auth
     * interceptor.
     */
    @Provides
    @Singleton
    public static UploadClient s3Client(@Named(S3_OK_HTTP_CLIENT) OkHttpClient httpClient, Gson gson) {
        return new UploadClient(httpClient, gson);
    }

    @Provides
    @Singleton
    public static UploadApi amazonS3(UploadClient s3Client) {
        return s3Client.create(UploadApi.class);
    }

    /**
     * This binding and the service bindings below it share the one ApiClient. So they all use the
     * same OkHttpClient, auth interceptor and base URL.
     */
    @Provides
    @Singleton
    public static AnnotationsApi annotationsApi(ApiClient apiClient) {
        return apiClient.create(AnnotationsApi.class);
    }

    @Provides
    @Singleton
    public static ProfileApi profileApi(ApiClient apiClient) {
        return apiClient.create(ProfileApi.class);
    }

    @Provides
    @Singleton
    public static DownloadModelApi downloadModelApi(ApiClient apiClient) {
        return apiClient.create(DownloadModelApi.class);
    }

    @Provides
    @Singleton
    public static DataSessionsApi dataSessionsApi(ApiClient apiClient) {
        return apiClient.create(DataSessionsApi.class);
    }

    @Provides
    @Singleton
    public static VideoSessionsApi videoSessionsApi(ApiClient apiClient) {
        return apiClient.create(VideoSessionsApi.class);
    }

    @Provides
    @Singleton
    public static PreferencesApi preferencesApi(ApiClient apiClient) {
        return apiClient.create(PreferencesApi.class);
    }

    @Provides
    @Singleton
    public static LoggingApi loggingApi(ApiClient apiClient) {
        return apiClient.create(LoggingApi.class);
    }

    @Provides
    @Singleton
    public static ReportsApi reportsApi(ApiClient apiClient) {
        return apiClient.create(ReportsApi.class);
    }

    @Provides
    @Named(API_OK_HTTP_CLIENT)
    @Singleton
    static OkHttpClient apiClientOkHttpClient(
            @Named(API_LOGGING_INTERCEPTOR) Interceptor loggingInterceptor,
            @Named(API_AUTH_INTERCEPTOR) Interceptor authorizationInterceptor) {
        // Auth is an application interceptor, which runs once per call. Logging is a network
        // interceptor, so it sees each request as sent, including headers the auth step added and
        // any redirect or retry.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(authorizationInterceptor)
                .addNetworkInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Named(S3_OK_HTTP_CLIENT)
    @Singleton
    static OkHttpClient s3ClientOkHttpClient(
            @Named(API_LOGGING_INTERCEPTOR) Interceptor loggingInterceptor) {
        // The write timeout is 120 s, against 30 s for the API client, which leaves time to send
        // large request bodies. No auth interceptor is added here.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Named(API_LOGGING_INTERCEPTOR)
    @Singleton
    static Interceptor apiLoggingInterceptor() {
        // Level.NONE lets requests pass through without logging. Raising the level here changes
        // both HTTP clients, since both receive this same singleton.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    static Converter.Factory gsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
