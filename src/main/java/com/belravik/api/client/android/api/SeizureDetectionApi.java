/*
 * Retrofit service for detections: two pairs of pattern and model lookups by accountId, plus
 * create, read, update, patch, delete, paged list and search under api/detections. Results arrive
 * on RxJava 2 streams that send their request upon subscription.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Detection;
import com.belravik.api.client.android.model.PageOfDetection;
import com.belravik.api.client.android.model.Pattern;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SeizureDetectionApi {
    /**
     * getPattern1 and getPattern take the same accountId query parameter and convert the reply to
     * Pattern, but they hit api/pattern and api/detections/pattern respectively.
     */
    @GET("api/pattern")
    Observable<Pattern> getPattern1(@Query("accountId") String accountId);


    /**
     * getModel1 and getModel are Completable, so the subscriber gets only completion or an error,
     * never the response body.
     */
    @GET("api/model")
    Completable getModel1(@Query("accountId") String accountId);

    @GET("api/detections/pattern")
    Observable<Pattern> getPattern(@Query("accountId") String accountId);

    @GET("api/detections/model")
    Completable getModel(@Query("accountId") String accountId);

    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/detections/{id}")
    Observable<Detection> updateDetection(@Path("id") String id, @Body Detection detectionObject, @Query("owner") String owner);

    /**
     * PATCH with the same path and arguments as updateDetection.
     */
    @Headers({
            "Content-Type:application/json"
    })

    @PATCH("api/detections/{id}")
    Observable<Detection> patchSeizureDetections(@Path("id") String id, @Body Detection detectionObject, @Query("owner") String owner);

    @DELETE("api/detections/{id}")
    Completable deleteSeizureDetections(@Path("id") String id, @Query("owner") String owner);

    @GET("api/detections/{id}")
    Observable<Detection> getSeizureDetections(@Path("id") String id, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/detections")
    Observable<Detection> createSeizureDetections(@Body Detection detectionObject, @Query("owner") String owner);

    /**
     * deleted is a nullable Boolean: null leaves it out, while false still sends deleted=false.
     */
    @GET("api/detections")
    Observable<PageOfDetection> listSeizureDetections(@Query("owner") String owner, @Query("deleted") Boolean deleted, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    /**
     * Same query shape as searchDevices: from, owner, to, period, page, size, then one sort
     * parameter per list element.
     */
    @GET("api/detections/search")
    Observable<PageOfDetection> searchSeizureDetections(@Query("from") String from, @Query("owner") String owner, @Query("to") String to, @Query("period") String period, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);
}
