/*
 * Describes the account-management HTTP endpoints as a Retrofit service interface. A Retrofit
 * instance generates the implementation and resolves each relative path, such as
 * api/accounts/{id}, against its base URL. Each method returns a cold RxJava 2 stream, so no
 * request is sent until subscription, and each new subscription sends the request again.
 * Observable methods emit the converted response body, while Completable methods only signal
 * completion or error.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Account;
import com.belravik.api.client.android.model.ApiClientRegistration;
import com.belravik.api.client.android.model.Device;
import com.belravik.api.client.android.model.IntegrationStatus;
import com.belravik.api.client.android.model.PageOfAccount;
import com.belravik.api.client.android.model.PasswordChangeRequest;
import com.belravik.api.client.android.model.Registration;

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

public interface AccountManagementApi {
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/accounts/{id}/grant/{granteeAccountId}")
    Observable<Account> grantAccessById(@Path("id") String id, @Path("granteeAccountId") String granteeAccountId);

    /**
     * The email travels as a query parameter rather than in the path; a null email drops the
     * parameter entirely, leaving just api/accounts/{id}/grant.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/accounts/{id}/grant")
    Observable<Account> grantAccess(@Path("id") String id, @Query("email") String email);

    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/accounts/{id}/changePassword")
    Observable<Account> changePassword(@Path("id") String id, @Body PasswordChangeRequest passwordChangeRequest);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/accounts/{id}/resetPassword")
    Completable resetPassword(@Path("id") String id);

    /**
     * Query arguments are appended in parameter order, null ones are left out, and each sort entry
     * becomes its own parameter: filter null, type t, page 0, size 20 and sort [s1, s2] give
     * api/accounts?type=t&page=0&size=20&sort=s1&sort=s2.
     */
    @GET("api/accounts")
    Observable<PageOfAccount> listAccounts(@Query("filter") String filter, @Query("type") String type, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    @DELETE("api/accounts/{id}/patients/{patientId}")
    Completable unlinkPatient(@Path("id") String id, @Path("patientId") String patientId);

    @GET("api/accounts/{id}/patients")
    Observable<PageOfAccount> listPatients(@Path("id") String id, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/accounts/client")
    Observable<Account> createApiClientAccount(@Body ApiClientRegistration account);


    /**
     * A null autologin leaves the parameter off, while Boolean.TRUE appends autologin=true.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/accounts")
    Observable<Account> createAccount(@Body Registration accountObject, @Query("autologin") Boolean autologin);

    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/accounts/{id}")
    Observable<Account> updateAccount(@Path("id") String id, @Body Account accountObject);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/accounts/sync")
    Completable syncAccounts();

    @DELETE("api/accounts/{id}/revoke/{accessId}")
    Observable<Account> revokeAccess(@Path("id") String id, @Path("accessId") String accessId);

    /**
     * The fixed segment neurologist sits where revokeAccess puts accessId, so revokeAccess(id,
     * "neurologist") builds the same URL as this call.
     */
    @DELETE("api/accounts/{id}/revoke/neurologist")
    Observable<Account> revokeNeurologistAccess(@Path("id") String id);

    @DELETE("api/accounts/{id}")
    Completable deleteAccount(@Path("id") String id);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/accounts/{id}/devices")
    Observable<Device> addDevice(@Path("id") String id, @Body Device device);

    @GET("api/accounts/{id}/devices")
    Observable<List<Device>> getDevices(@Path("id") String id);

    @GET("api/accounts/{id}/sync/status")
    Observable<IntegrationStatus> getSyncStatus(@Path("id") String id);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/accounts/{id}/sync")
    Completable sync(@Path("id") String id);

    /**
     * In the same way, getAccount("profile") resolves to the same URL as getProfile below, which
     * takes no arguments.
     */
    @GET("api/accounts/{id}")
    Observable<Account> getAccount(@Path("id") String id);

    @GET("api/accounts/profile")
    Observable<Account> getProfile();

}
