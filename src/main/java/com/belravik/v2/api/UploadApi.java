/*
 * Declares one HTTP PUT that sends a request body to an absolute URL given on each call.
 */
package com.belravik.v2.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UploadApi {

    @PUT
    Observable<ResponseBody> uploadFile(@Url String url, @Header("Content-Type") String contentType, @Body RequestBody body);
}
