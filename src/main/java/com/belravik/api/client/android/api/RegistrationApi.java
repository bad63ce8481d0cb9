/*
 * Three registration calls: POST registration returns an AccountWithToken, the @Deprecated POST
 * register returns an Account, and PUT api/registration/update returns the updated Account. Only
 * the last sits under the api/ prefix.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Account;
import com.belravik.api.client.android.model.AccountRegistration;
import com.belravik.api.client.android.model.AccountWithToken;
import com.belravik.api.client.android.model.Registration;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface RegistrationApi {
    @Headers({
            "Content-Type:application/json"
    })
    @POST("registration")
    Observable<AccountWithToken> registration(@Body AccountRegistration accountObject);

    @Deprecated
    @Headers({
            "Content-Type:application/json"
    })
    @POST("register")
    Observable<Account> register(@Body Registration accountObject);

    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/registration/update")
    Observable<Account> updateRegistration(@Body AccountRegistration accountObject);
}
