/*
 * Singleton that fetches two JSON lists of push categories, autobahn.json and
 * Haupt_und_Kantonalstrassen.json, from a base URL whose path segment depends on
 * ViasuisseConstants.isTCS(). Each fetch is queued on the shared OkHttp client, and the callbacks
 * run on OkHttp's background thread. A response is checked for success, parsed by Gson into its
 * concrete category type, and converted by PushDataUtils into List<PushCategory> for the callback.
 * Transport errors, bad status codes and parse errors all end in ErrorHandler.
 */
package com.valneZa.viasuisse.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.utils.PushDataUtils;
import com.valneZa.viasuisse.vo.AutobahnPushCategory;
import com.valneZa.viasuisse.vo.KantonPushCategory;
import com.valneZa.viasuisse.vo.PushCategory;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class PushCategoriesRepository {
    /**
     * Holds one %s, which the constructor fills with the app segment exactly once.
     */
    private String baseUrl = "https://feeds.pushfeed.example/viasuisse/%s";

    /**
     * Field initializers run before the constructor body, so this client is replaced there by the
     * shared one.
     */
    OkHttpClient client = new OkHttpClient();
    Gson gson = new Gson();

    private static PushCategoriesRepository instance;
    private PushCategoriesRepository() {
        client = NetworkClientProvider.getOkHttpClient();

        String app = "srf";
        // For example, isTCS() true gives .../viasuisse/tcs and false gives .../viasuisse/srf.
        if (ViasuisseConstants.isTCS()) {
            app = "tcs";
        }

        baseUrl = String.format(baseUrl, app);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PushCategoriesRepository getInstance() {
        if(instance == null) {
            instance = new PushCategoriesRepository();
        }

        return instance;
    }

    public void getAutobahnPushCategories(final OnLoadingListener<List<PushCategory>> callback) {
        String url = baseUrl + "/autobahn.json";
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Covers the case where no response was received at all.
                ErrorHandler.handleError(e, callback);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if(!response.isSuccessful()) {
                        // The marker prefix makes ErrorHandler choose the read-data message when
                        // the device is online.
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    String result = response.body().string();

                    Type listType = new TypeToken<List<AutobahnPushCategory>>(){}.getType();
                    // A body that doesn't match the list shape throws inside the try and goes to
                    // ErrorHandler like any network error.
                    List<AutobahnPushCategory> category = gson.fromJson(result, listType);

                    // An exception thrown by the callback's own onSuccess also lands in the catch,
                    // so onError can follow a started onSuccess.
                    callback.onSuccess(PushDataUtils.getPushCategoryObject(category));
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }

    public void getKantonPushCategories(final OnLoadingListener<List<PushCategory>> callback) {
        // Same flow as the autobahn fetch, but it parses KantonPushCategory entries before
        // conversion.
        String url = baseUrl + "/Haupt_und_Kantonalstrassen.json";
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ErrorHandler.handleError(e, callback);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if(!response.isSuccessful()) {
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    String result = response.body().string();

                    Type listType = new TypeToken<List<KantonPushCategory>>(){}.getType();
                    List<KantonPushCategory> category = gson.fromJson(result, listType);

                    // PushDataUtils converts the concrete list into the common PushCategory type
                    // handed to callers.
                    callback.onSuccess(PushDataUtils.getPushCategoryObject(category));
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }
}
