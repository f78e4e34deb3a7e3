/*
 * Loads image bytes for Glide over OkHttp without blocking the caller. loadData builds a request
 * from the URL object's h() value and its e() header map, stores Glide's callback, and enqueues
 * the call through FirebasePerfOkHttpClient with this object as the OkHttp Callback. The result
 * comes back through onResponse or onFailure, which report to the stored callback. cleanup closes
 * what the response opened, and cancel stops a call still in flight.
 */
package calvidor;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dk.c_2;
import dk.k_2;

import ij.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import oj.g_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Имплементация fetcher'а, который используется для загрузки изображений через okHttp.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory callFactory;
    private final g_2 glideUrl;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can run on a different thread from loadData. cancel copies the field
     * once, so its null check and its cancel use the same reference.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, g_2 url) {
        this.callFactory = client;
        this.glideUrl = url;
    }

    @Override
    public void cleanup() {
        // The stream is closed in its own try, so an IOException from it still lets the response
        // body be closed below.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public ij.a_2 getDataSource() {
        return ij.a_2.REMOTE;
    }

    // Глайдовский метод который начинает загрузку.
    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.h());
        // addHeader appends a header rather than replacing one, so every entry of the map is sent.
        for (Map.Entry<String, String> headerEntry : glideUrl.e().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before the call is enqueued, so it is already set when onResponse
        // or onFailure fires.
        this.callback = callback;

        call = callFactory.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Logging depends on the tag's debug level. Glide is told of the failure either way.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept before the status check, so cleanup closes it on both success and
        // failure.
        responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength = k_2.d(responseBody).contentLength();
            // c_2.f receives the raw byte stream and the length from k_2.d. Its result is the
            // stream Glide receives and that cleanup later closes.
            stream = c_2.f(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A response outside the success range becomes an e_2 carrying the HTTP message and
            // status code.
            callback.onLoadFailed(new e_2(response.message(), response.code()));
        }
    }
}
