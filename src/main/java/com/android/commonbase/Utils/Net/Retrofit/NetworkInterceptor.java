/*
 * Times each call through the rest of the chain. It logs the method and URL before the call, and
 * the reply code, URL and elapsed milliseconds after it.
 */
package com.android.commonbase.Utils.Net.Retrofit;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and its reply code and time at LogLevel.HTTP.
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Logger.log("--> " + request.method() + " " + request.url(), LogLevel.HTTP);
        // If proceed throws, the exception passes straight out, so a failed call leaves only the
        // outgoing line.
        Response response = chain.proceed(request);
        Logger.log("<-- " + response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms)", LogLevel.HTTP);
        return response;
    }
}
