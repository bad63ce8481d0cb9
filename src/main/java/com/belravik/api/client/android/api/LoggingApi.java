/*
 * Posts batches of log entries to api/logs and asks api/logs/upload for a DataUploadResponse for a
 * given file name, both through Retrofit with RxJava 2 return types.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.DataUploadResponse;
import com.belravik.api.client.android.model.LogEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoggingApi {
    /**
     * The whole list is sent as one request body in a single call, with owner as an optional query
     * parameter.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/logs")
    Completable log(@Body List<LogEntry> log, @Query("owner") String owner);


    @GET("api/logs/upload")
    Observable<DataUploadResponse> uploadLogs(@Query("fileName") String fileName);
}
