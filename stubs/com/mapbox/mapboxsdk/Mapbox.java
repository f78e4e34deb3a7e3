/*
 * Stand-in for the Mapbox Maps SDK's entry point (com.mapbox.mapboxsdk.Mapbox). The SDK renders maps with a native
 * library that this host can't load; this keeps the application context and access token the app gives it.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final Context appContext;
    private final String accessToken;

    private Mapbox(Context appContext, String accessToken) {
        this.appContext = appContext;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) instance = new Mapbox(context.getApplicationContext(), accessToken);
        return instance;
    }

    public static Context getApplicationContext() {
        // Before getInstance this throws NullPointerException, where the SDK throws its
        // configuration exception.
        return instance.appContext;
    }

    public static String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
