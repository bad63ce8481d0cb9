/*
 * Retrofit service for preferences under api/preferences. It lists them by owner and category,
 * stores them in bulk, and updates, creates, deletes and fetches them by id, along with per-id
 * history. Every call takes an optional owner query parameter and runs when its RxJava 2 stream is
 * subscribed.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Preference;
import com.belravik.api.client.android.model.PreferenceHistory;
import com.belravik.api.client.android.model.ResponseEntity;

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

public interface PreferencesApi {
    @GET("api/preferences")
    Observable<List<Preference>> list(@Query("owner") String owner, @Query("category") String category);

    /**
     * Sends the whole list in one PUT to the store sub-path and emits the reply converted to
     * ResponseEntity.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/preferences/store")
    Observable<ResponseEntity> store(@Body List<Preference> preferences, @Query("owner") String owner);

    /**
     * Unlike the update calls elsewhere, there is no id in the path, so the preference travels
     * only in the body.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/preferences")
    Observable<Preference> updateByName(@Body Preference preferenceObject, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/preferences")
    Observable<Preference> createPreferences(@Body Preference preferenceObject, @Query("owner") String owner);

    @DELETE("api/preferences/{id}")
    Completable deletePreferences(@Path("id") String id, @Query("owner") String owner);

    @GET("api/preferences/{id}")
    Observable<Preference> getPreferences(@Path("id") String id, @Query("owner") String owner);


    @GET("api/preferences/{id}/history")
    Observable<List<PreferenceHistory>> history(@Path("id") String id, @Query("owner") String owner);
}
