/*
 * Holds string constants that label interceptors, HTTP clients, caches and the data storage
 * location, so separate pieces of code can refer to the same object by a shared key. Constants
 * marked @Deprecated make the compiler warn wherever they are still used, which points callers to
 * the undeprecated names in the same group. Two constants with equal values would name the same
 * thing, so each new value must be unique.
 */
package com.belravik.v2;

public class Name {

    //Interceptors
    @Deprecated
    public static final String INTERCEPTOR_LOGGING = "interceptor_logging";
    public static final String API_INTERCEPTOR_LOGGING = "api_interceptor_logging";
    @Deprecated
    public static final String INTERCEPTOR_EPI = "interceptor_epi";
    @Deprecated
    public static final String INTERCEPTOR_EPI_NETWORK = "interceptor_epi_network";
    public static final String API_INTERCEPTOR_AUTHENTICATE = "api_interceptor_auth";

    //HttpClients
    @Deprecated
    public static final String OK_HTTP_CLIENT_OAUTH = "ok_http_client_oauth";
    @Deprecated
    public static final String OK_HTTP_CLIENT_API = "ok_http_client_api";
    @Deprecated
    public static final String OK_HTTP_CLIENT_S3 = "ok_http_client_s3";
    public static final String API_HTTP_CLIENT = "api_http_client";
    public static final String S3_HTTP_CLIENT = "s3_http_client";

    //Caches
    public static final String PROFILE_CACHE = "profile";
    public static final String PAIRED_DEVICE_CACHE = "paired_device";
    @Deprecated
    public static final String CACHE_USER = "cache_user";
    @Deprecated
    public static final String CACHE_FOREVER = "cache_forever";

    // Data Storage Location
    public static final String DATA_STORAGE_LOCATION = "dataStorageLocation";

}
