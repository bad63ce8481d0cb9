/*
 * Two parameterless GETs under api/manage/sync/status: one converts the reply into a list of
 * IntegrationStatus, and the other, under /csv, only reports completion or error.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.IntegrationStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface ManagementApi {
    @GET("api/manage/sync/status")
    Observable<List<IntegrationStatus>> syncStatus();

    @GET("api/manage/sync/status/csv")
    Completable exportSyncStatusUsingGET();
}
