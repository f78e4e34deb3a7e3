/*
 * Builds OkHttp clients whose one interceptor rewrites each request URL through
 * ViasuisseConstants.serverUrl. It also keeps a single lazily created shared client that the
 * repositories take.
 */
package com.valneZa.viasuisse.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.valneZa.viasuisse.core.ViasuisseConstants;

import java.io.IOException;

public class NetworkClientProvider {
    private static OkHttpClient okHttpClient;
    private static String userAgentString;
    private static String acceptLanguage;

    /**
     * Each call returns a fresh client, separate from the shared one.
     */
    public static OkHttpClient getNewOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // The server setting: requests go where ViasuisseConstants.serverUrl points them.
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String url = ViasuisseConstants.serverUrl(request.urlString());
                // Keeps the original request when the mapped URL is unchanged and rebuilds it with
                // the new URL only when it differs.
                return chain.proceed(url.equals(request.urlString()) ? request : request.newBuilder().url(url).build());
            }
        });

        return client ;
    }

    public static OkHttpClient getOkHttpClient() {
        // The first call creates the shared client, and later calls return that same instance, so
        // its interceptor applies to every repository that uses it.
        if(okHttpClient == null) {
            okHttpClient = getNewOkHttpClient();
        }
        return okHttpClient;
    }
}
