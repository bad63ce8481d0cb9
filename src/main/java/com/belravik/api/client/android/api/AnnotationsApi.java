/*
 * Maps create, read, update, patch, delete, list and search calls for annotations under
 * api/annotations onto Retrofit with RxJava 2 return types, and each request runs when its stream
 * is subscribed. Every call carries an owner query parameter, which is omitted when null.
 */
package com.belravik.api.client.android.api;

import com.belravik.api.client.android.model.Annotation;
import com.belravik.api.client.android.model.PageOfAnnotation;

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

public interface AnnotationsApi {
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("api/annotations/{id}")
    Observable<Annotation> updateAnnotation(@Path("id") String id, @Body Annotation annotationObject, @Query("owner") String owner);

    /**
     * Same path and arguments as updateAnnotation; only the HTTP verb differs, PATCH instead of
     * PUT.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PATCH("api/annotations/{id}")
    Observable<Annotation> patchAnnotation(@Path("id") String id, @Body Annotation annotationObject, @Query("owner") String owner);

    @DELETE("api/annotations/{id}")
    Completable deleteAnnotation(@Path("id") String id, @Query("owner") String owner);

    @GET("api/annotations/{id}")
    Observable<Annotation> getAnnotation(@Path("id") String id, @Query("owner") String owner);

    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/annotations")
    Observable<Annotation> createAnnotation(@Body Annotation annotationObject, @Query("owner") String owner);

    /**
     * type and sort each expand to one repeated parameter per list element, so type [a, b] gives
     * type=a&type=b, and an empty list adds nothing.
     */
    @GET("api/annotations")
    Observable<PageOfAnnotation> listAnnotation(@Query("owner") String owner, @Query("type") List<String> type, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);

    /**
     * from, to and period are passed as plain strings and are appended in the order declared here,
     * together with the paging parameters.
     */
    @GET("api/annotations/search")
    Observable<PageOfAnnotation> searchAnnotation(@Query("from") String from, @Query("owner") String owner, @Query("type") List<String> type, @Query("to") String to, @Query("period") String period, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") List<String> sort);


}
