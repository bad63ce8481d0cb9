/*
 * Fetches totals and monthly statistics, and triggers exports by format and owner, optionally
 * narrowed to a year, or to a year and month, in the path. Export calls are Completable, so only
 * success or failure reaches the subscriber.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.MonthlyDataStatistics;
import com.belravik.api.client.android.model.TotalsDataStatistics;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StatisticsApi {
    @GET("api/statistics/monthly/export")
    Completable exportMonthly(@Query("format") String format, @Query("owner") String owner);

    /**
     * year and month are Integers written into the path as decimal text, and a null for either is
     * rejected because path values must be non-null.
     */
    @GET("api/statistics/export/{year}/{month}")
    Completable exportMonth(@Path("year") Integer year, @Path("month") Integer month, @Query("format") String format, @Query("owner") String owner);

    @GET("api/statistics/export/{year}")
    Completable exportYear(@Path("year") Integer year, @Query("format") String format, @Query("owner") String owner);

    @GET("api/statistics/export")
    Completable export(@Query("format") String format, @Query("owner") String owner);

    @GET("api/statistics/totals")
    Observable<TotalsDataStatistics> totals();

    @GET("api/statistics/monthly")
    Observable<List<MonthlyDataStatistics>> monthlyStatistics();
}
