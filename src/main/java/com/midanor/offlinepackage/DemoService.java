/*
 * Retrofit endpoints: one reads the latest package description as a PackageInfo2, and the other
 * downloads any absolute URL as raw bytes.
 */
package com.midanor.offlinepackage;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DemoService {
    String baseUrl = "http://203.0.113.10:8080";

    @GET("version/latest")
    Call<PackageInfo2> updateOfflinePackage();

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
