/*
 * Retrofit service for invitations under api/invitations: create, fetch, delete, accept and page
 * through them, plus a trial call that returns an Account. Each call carries an optional owner
 * query parameter and is sent once its RxJava 2 stream is subscribed.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Account;
import com.belravik.api.client.android.model.Invitation;
import com.belravik.api.client.android.model.PageOfInvitation;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InvitationsApi {
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/invitations")
    Observable<Invitation> createInvitation(@Body Invitation invitationObject, @Query("owner") String owner);

    /**
     * Sends no body; both proAccountId and owner go in the query string, and a null value removes
     * its parameter.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/invitations/trial")
    Observable<Account> trial(@Query("proAccountId") String proAccountId, @Query("owner") String owner);

    /**
     * Accepting is a POST with no body to the invitation's accept sub-path, reported as a
     * Completable.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/invitations/{id}/accept")
    Completable acceptInvitation(@Path("id") String id, @Query("owner") String owner);

    @DELETE("api/invitations/{id}")
    Completable deleteInvitation(@Path("id") String id, @Query("owner") String owner);

    @GET("api/invitations/{id}")
    Observable<Invitation> getInvitation(@Path("id") String id, @Query("owner") String owner);

    @GET("api/invitations")
    Observable<PageOfInvitation> listInvitations(@Query("owner") String owner, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);
}
