package com.valneZa.viasuisse.network;

import com.squareup.okhttp.OkHttpClient;

public class NetworkClientProvider {
    private static OkHttpClient okHttpClient;
    private static String userAgentString;
    private static String acceptLanguage;

    /**
     * Each call builds a fresh client with default settings.
     */
    public static OkHttpClient getNewOkHttpClient() {
        OkHttpClient client = new OkHttpClient();

        return client ;
    }

    /**
     * Lazily creates one shared client; not synchronized, so concurrent first calls may build two.
     */
    public static OkHttpClient getOkHttpClient() {
        if(okHttpClient == null) {
            okHttpClient = getNewOkHttpClient();
        }
        return okHttpClient;
    }
}
