package com.belravik.v2.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * ApiClient for UploadApi, whose calls each carry a full URL (@Url). Retrofit still needs a base
 * URL, so it gets a placeholder that no request resolves against.
 */
public class UploadClient extends ApiClient {

    private static final String UNUSED_BASE_URL = "http://upload.invalid/";

    public UploadClient(OkHttpClient httpClient, Gson gson) {
        super(UNUSED_BASE_URL, httpClient, gson);
    }
}
