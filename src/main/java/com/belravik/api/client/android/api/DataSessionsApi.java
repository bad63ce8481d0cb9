/*
 * Retrofit service for session records under api/sessions, offering create, read, update, patch,
 * delete, list, search and download, plus one call under api/data/upload. Methods return RxJava 2
 * Observable or Completable, so each request is sent on subscription. Null query arguments are
 * dropped from the URL, and list arguments repeat their parameter once per element.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.DataUploadResponse;
import com.belravik.api.client.android.model.PageOfSession;
import com.belravik.api.client.android.model.Session;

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

public interface DataSessionsApi {
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/sessions/{id}")
    Observable<Session> updateSession(@Path("id") String id, @Body Session sessionObject, @Query("owner") String owner);

    /**
     * Shares the path and arguments of updateSession but sends PATCH instead of PUT.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PATCH("api/sessions/{id}")
    Observable<Session> patchSession(@Path("id") String id, @Body Session sessionObject, @Query("owner") String owner);

    @DELETE("api/sessions/{id}")
    Completable deleteSession(@Path("id") String id, @Query("owner") String owner);

    @GET("api/sessions/{id}")
    Observable<Session> getSession(@Path("id") String id, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/sessions")
    Observable<Session> createSession(@Body Session sessionObject, @Query("owner") String owner);

    @GET("api/sessions")
    Observable<PageOfSession> listSession(@Query("owner") String owner, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    @GET("api/sessions/search")
    Observable<PageOfSession> searchSession(@Query("owner") String owner, @Query("from") String from, @Query("to") String to, @Query("period") String period, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    /**
     * ids repeats once per element, and because the return type is Completable, the download's
     * response body is not passed to the subscriber.
     */
    @Headers({
            "Content-Type:*/*"
    })
    @GET("api/sessions/download")
    Completable downloadSessionsBySearch(@Query("owner") String owner, @Query("ids") List<String> ids, @Query("from") String from, @Query("to") String to, @Query("period") String period, @Query("format") String format);

    /**
     * format is a query parameter here while id goes into the path, so id 7 with format f gives
     * api/sessions/7/download?format=f when owner is null.
     */
    @GET("api/sessions/{id}/download")
    Completable downloadSession(@Path("id") String id, @Query("owner") String owner, @Query("format") String format);

    /**
     * Unlike the rest, this is a GET under api/data/upload whose reply is converted into a
     * DataUploadResponse.
     */
    @GET("api/data/upload")
    Observable<DataUploadResponse> upload(@Query("timestamp") String timestamp, @Query("device") String device, @Query("owner") String owner);
}
