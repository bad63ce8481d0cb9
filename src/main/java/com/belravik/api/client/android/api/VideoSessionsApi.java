package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.DataUploadResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoSessionsApi {
    /**
     * Like DataSessionsApi.upload: a GET with no request body that answers the signed URL to PUT
     * the video file to.
     */
    @GET("api/video/upload")
    Observable<DataUploadResponse> uploadVideo(@Query("start") String start, @Query("end") String end, @Query("session") String session, @Query("owner") String owner);
}
