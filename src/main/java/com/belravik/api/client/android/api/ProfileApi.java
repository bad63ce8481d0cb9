/*
 * Mirrors the path shapes of the id-based account calls, but on the fixed path api/profile with no
 * account id argument. It covers update, grant and revoke access, change or reset the password,
 * list and add devices, and fetch. Each method returns an RxJava 2 stream that sends its request
 * on subscription.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Account;
import com.belravik.api.client.android.model.Device;
import com.belravik.api.client.android.model.PasswordChangeRequest;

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

public interface ProfileApi {
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/profile")
    Observable<Account> updateProfile(@Body Account accountObject);

    /**
     * Only the grantee id is a path parameter; grantAccess1 instead takes an email as a query
     * parameter.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/profile/grant/{granteeAccountId}")
    Observable<Account> grantAccessById1(@Path("granteeAccountId") String granteeAccountId);

    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/profile/grant")
    Observable<Account> grantAccess1(@Query("email") String email);

    @DELETE("api/profile/revoke/{accessId}")
    Observable<Account> revokeAccess1(@Path("accessId") String accessId);

    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/profile/changePassword")
    Observable<Account> changePassword1(@Body PasswordChangeRequest passwordChangeRequest);

    /**
     * POST with no body or parameters; the Completable completes or errors with no payload.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/profile/resetPassword")
    Completable resetPassword1();

    @GET("api/profile/devices")
    Observable<List<Device>> getDevices2();

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/profile/devices")
    Observable<Device> addDevice1(@Body Device deviceObject);

    /**
     * Takes no arguments, so the URL is always api/profile.
     */
    @GET("api/profile")
    Observable<Account> getProfile1();
}
