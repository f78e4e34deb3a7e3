/*
 * Singleton client for the push subscription server, covering four actions: saving the device
 * token, listing subscriptions, subscribing to groups and setting a group's schedule. Each method
 * builds a GET URL from baseUrl plus a script name and query parameters, queues it on the shared
 * OkHttp client and hands the raw response body string to the callback on OkHttp's background
 * thread. Non-success status codes and any exception inside the response handler go to
 * ErrorHandler, with the marker prefix that selects the read-data message. The app segment of the
 * base URL, SRF or TCS in upper case here, is filled in once by the constructor.
 */
package com.valneZa.viasuisse.network;

import android.content.Context;
import android.net.Uri;

import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class PushSubscriptionRepository {

    /**
     * The %s is replaced once in the constructor, and the trailing slash lets the script names
     * below be appended directly.
     */
    private String baseUrl = "https://push.pushfeed.example/APNS/%s/www/";

    private static final String SAVE_DEVICE_TOKEN = "GCMreceiverManager.php";
    private static final String GET_LIST_OF_SUBSCRIPTIONS = "push_groups_get_list.php";
    private static final String SUBSCRIBE = "push_groups_subscription.php";
    private static final String SET_SCHEDULE_FOR_CHANNEL = "push_groups_schedule.php";

    /**
     * Public parameter names, reused by every method that sends a device token or version.
     */
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String VERSION = "version";

    private final OkHttpClient client;
    private static PushSubscriptionRepository instance;

    private Context context = ViasuisseApplication.get();

    private PushSubscriptionRepository() {
        client = NetworkClientProvider.getOkHttpClient();

        String app = "SRF";
        // For example, isTCS() true gives .../APNS/TCS/www/ and false gives .../APNS/SRF/www/.
        if (ViasuisseConstants.isTCS()) {
            app = "TCS";
        }

        baseUrl = String.format(baseUrl, app);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PushSubscriptionRepository getInstance() {
        if(instance == null) {
            instance = new PushSubscriptionRepository();
        }

        return instance;
    }

    public void saveDeviceToken(String deviceToken, String language, final OnLoadingListener<String> callback) {
        Uri.Builder uriBuilder = Uri.parse(baseUrl + SAVE_DEVICE_TOKEN).buildUpon();
        // The bundleId sent is this fixed constant, whatever isTCS() returns.
        uriBuilder.appendQueryParameter("bundleId", "com.valneZa.tcs");
        uriBuilder.appendQueryParameter("language", language);
        uriBuilder.appendQueryParameter("token", deviceToken);
        // All four requests in this class send the same version value.
        uriBuilder.appendQueryParameter(VERSION, "6");
        Request request = new Request.Builder().url(uriBuilder.toString()).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures with no response reach here and are turned into a message by
                // ErrorHandler.
                ErrorHandler.handleError(e, callback);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if(!response.isSuccessful()) {
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    // The body is passed on unparsed; interpreting it is up to the caller.
                    String result = response.body().string();
                    callback.onSuccess(result);
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }

    /**
     * Asks for the groups this token is subscribed to and returns the server's raw reply.
     */
    public void getListOfSubscriptions(String deviceToken, final OnLoadingListener<String> callback) {
        Uri.Builder uriBuilder = Uri.parse(baseUrl + GET_LIST_OF_SUBSCRIPTIONS).buildUpon();
        uriBuilder.appendQueryParameter(DEVICE_TOKEN, deviceToken);
        uriBuilder.appendQueryParameter(VERSION, "6");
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
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    String result = response.body().string();
                    callback.onSuccess(result);
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }

    /**
     * Sends all requested group names in a single request.
     */
    public void subscribeToPushGroup(String deviceToken, List<String> pushCategories, final OnLoadingListener<String> callback) {
        Uri.Builder uriBuilder = Uri.parse(baseUrl + SUBSCRIBE).buildUpon();
        uriBuilder.appendQueryParameter(DEVICE_TOKEN, deviceToken);

        // Repeats the group_name[] key once per category, in list order. An empty list sends only
        // the token and version, and a null list throws NullPointerException to the caller before
        // any request is made.
        for(String pushCategory : pushCategories) {
            uriBuilder.appendQueryParameter("group_name[]", pushCategory);
        }

        uriBuilder.appendQueryParameter(VERSION, "6");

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
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    // The raw body goes to onSuccess; an exception thrown by the callback itself
                    // is caught and also reported through onError.
                    String result = response.body().string();
                    callback.onSuccess(result);
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }

    /**
     * Sets the schedule for one named group, passing the schedule value to the server as given.
     */
    public void setPushSchedule(String deviceToken, String pushCategoryName, String pushScheduleValue, final OnLoadingListener<String> callback) {
        Uri.Builder uriBuilder = Uri.parse(baseUrl + SET_SCHEDULE_FOR_CHANNEL).buildUpon();
        uriBuilder.appendQueryParameter(DEVICE_TOKEN, deviceToken);
        uriBuilder.appendQueryParameter("group_name", pushCategoryName);
        uriBuilder.appendQueryParameter("schedule", pushScheduleValue);
        uriBuilder.appendQueryParameter(VERSION, "6");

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
                        throw new IOException(ErrorHandler.UNEXPECTED_CODE_RESPONSE + response);
                    }

                    // As in the other methods, a non-2xx response never reaches this line because
                    // the check above throws first.
                    String result = response.body().string();
                    callback.onSuccess(result);
                }
                catch(Exception e) {
                    ErrorHandler.handleError(e, callback);
                }
            }
        });
    }
}
