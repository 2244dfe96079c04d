package com.midanor.geelyconsumer.common.geely.httplog;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each car-net call as it goes on the wire: method, URL, status and time taken.
 */
public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " ("
                + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
