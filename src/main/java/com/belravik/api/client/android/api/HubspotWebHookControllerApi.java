/*
 * Declares three webhook calls as Completables: a GET that passes a code query parameter, and two
 * POSTs with no parameters. For all three, only success or failure reaches the subscriber.
 */
package com.belravik.api.client.android.api;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HubspotWebHookControllerApi {
    @GET("webhook/hubspot/auth")
    Completable authorizeApplicationUsingGET(@Query("code") String code);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("webhook/hubspot")
    Completable handleWebHookUsingPOST();

    @Headers({
            "Content-Type:application/json"
    })
    @POST("webhook/hubspot/contacts")
    Completable handleContactsWebHookUsingPOST();
}
