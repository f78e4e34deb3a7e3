/*
 * Singleton that asks a server to delete a device token for a given app id and passes the reply,
 * parsed by Gson into a PushError, to the callback. The URL's path segment comes from
 * ViasuisseConstants.isTCS(). The request runs on the shared OkHttp client, and transport errors,
 * bad status codes and parse errors are passed to ErrorHandler.
 */
package com.valneZa.viasuisse.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.vo.PushError;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;

public class PushUnSubscribeRepository {
    /**
     * Holds one %s that the constructor fills; this URL already names the script, so nothing is
     * appended later.
     */
    private String baseUrl = "https://testing.pushfeed.example/api/%s/deleteToken.php";

    private static PushUnSubscribeRepository instance;

    private final OkHttpClient client;
    private Gson gson = new Gson();

    private PushUnSubscribeRepository() {
        client = NetworkClientProvider.getOkHttpClient();

        // For example, isTCS() false gives .../api/srf-verkehr/deleteToken.php and true gives
        // .../api/tcs/deleteToken.php.
        String app = "srf-verkehr";
        if (ViasuisseConstants.isTCS()) {
            app = "tcs";
        }

        baseUrl = String.format(baseUrl, app);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PushUnSubscribeRepository getInstance() {
        if(instance == null) {
            instance = new PushUnSubscribeRepository();
        }

        return instance;
    }

    public void deleteToken(String deviceToken, String parseAppId, final OnLoadingListener<PushError> callback) {
        // Only two parameters are added here; unlike the subscription calls, no version parameter
        // is sent.
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
        uriBuilder.appendQueryParameter("appid", parseAppId);
        uriBuilder.appendQueryParameter("token", deviceToken);
        Request request = new Request.Builder().url(uriBuilder.toString()).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ErrorHandler.handleError(e, callback);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if(!response.isSuccessful()) {
                        // The marker prefix lets ErrorHandler tell a bad status apart from a
                        // connection failure.
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    String result = response.body().string();

                    // The type token names a plain class, so it resolves to the same type as
                    // PushError.class.
                    Type listType = new TypeToken<PushError>(){}.getType();
                    PushError pushError = gson.fromJson(result, listType);

                    // The parsed PushError is not inspected here, so an error reported inside a
                    // successful response still arrives through onSuccess.
                    callback.onSuccess(pushError);
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }
}
