/*
 * OkHttp interceptor that passes each request on unchanged and logs its method, URL and response
 * status code once the call has returned.
 */
package com.dalrotra.fifteenpuzzle.retorfit;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Logging happens only after proceed returns, so a call that throws an IOException is
        // never logged here.
        Log.d("ApiLogInterceptor", request.method() + " " + request.url() + " " + response.code());
        return response;
    }
}
