/*
 * Declares the HTTP GET that fetches a model for one account, returned as an Observable of the raw
 * response.
 */
package com.belravik.v2.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface DownloadModelApi {

    @Headers("Content-Type: application/octet-stream")
    @Streaming
    @GET("api/detections/model")
    Observable<Response<ResponseBody>> getModel(@Query("accountId") String accountId);
}
