package com.belravik.v2.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit proxies of the REST interfaces against one base URL, with Gson bodies and
 * RxJava2 return types. Calls run on the thread that subscribes.
 */
public class ApiClient {

    private final Retrofit retrofit;

    public ApiClient(String baseUrl, OkHttpClient httpClient, Gson gson) {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
