/*
 * Retrofit service for device records under api/devices: PUT, PATCH, DELETE and GET by id, POST to
 * create, and paged list and search, each scoped by an optional owner query parameter. Requests
 * are sent when the returned RxJava 2 stream is subscribed.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Device;
import com.belravik.api.client.android.model.PageOfDevice;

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

public interface DevicesApi {
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/devices/{id}")
    Observable<Device> updateDevices(@Path("id") String id, @Body Device deviceObject, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @PATCH("api/devices/{id}")
    Observable<Device> patchDevices(@Path("id") String id, @Body Device deviceObject, @Query("owner") String owner);

    @DELETE("api/devices/{id}")
    Completable deleteDevices(@Path("id") String id, @Query("owner") String owner);

    /**
     * Fetches one device by id and returns a single Device, unlike the paged listDevices.
     */
    @GET("api/devices/{id}")
    Observable<Device> getDevices1(@Path("id") String id, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/devices")
    Observable<Device> createDevices(@Body Device deviceObject, @Query("owner") String owner);

    /**
     * page, size and sort become query parameters; a null Integer leaves that parameter out.
     */
    @GET("api/devices")
    Observable<PageOfDevice> listDevices(@Query("owner") String owner, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    /**
     * Query order follows the parameters: from, owner, to, period, page, size, then one sort entry
     * per list element.
     */
    @GET("api/devices/search")
    Observable<PageOfDevice> searchDevices(@Query("from") String from, @Query("owner") String owner, @Query("to") String to, @Query("period") String period, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);
}
