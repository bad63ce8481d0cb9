/*
 * Issues GET api/chart with start, end and owner query parameters and reports only completion or
 * error.
 */
package com.belravik.api.client.android.api;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChartingApi {
    @GET("api/chart")
    Completable query(@Query("start") String start, @Query("end") String end, @Query("owner") String owner);
}
