/*
 * GETs api/files/download with path and owner query parameters and expects the converter to yield
 * a java.io.File.
 */
package com.belravik.api.client.android.api;

import io.reactivex.Observable;

import java.io.File;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FilesApi {
    @GET("api/files/download")
    Observable<File> getDownloadUrl(@Query("path") String path, @Query("owner") String owner);
}
