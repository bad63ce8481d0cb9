/*
 * Retrofit service for reports under api/reports: update, delete, fetch, create, a paged list
 * filtered by status, and a generate call. Each takes an optional owner query parameter and sends
 * its request when the RxJava 2 stream is subscribed.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.PageOfReport;
import com.belravik.api.client.android.model.Report;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReportsApi {
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/reports/{id}")
    Observable<Report> updateReports(@Path("id") String id, @Body Report reportObject, @Query("owner") String owner);

    @DELETE("api/reports/{id}")
    Completable deleteReports(@Path("id") String id, @Query("owner") String owner);

    @GET("api/reports/{id}")
    Observable<Report> getReports(@Path("id") String id, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/reports")
    Observable<Report> createReports(@Body Report reportObject, @Query("owner") String owner);

    /**
     * status is optional and null drops it, so listReports(null, null, 0, 10, an empty list)
     * requests api/reports?page=0&size=10.
     */
    @GET("api/reports")
    Observable<PageOfReport> listReports(@Query("owner") String owner, @Query("status") String status, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    /**
     * generate has no body; month and owner are sent as query parameters on the POST.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/reports/generate")
    Observable<Report> generate(@Query("month") String month, @Query("owner") String owner);
}
