/*
 * Downloads a traffic overlay bitmap for one map area at a time from the tile service, first
 * fetching and storing an auth token when none is saved. downloadBitmap records the requested tile
 * in the shared currentTileData, and every later step checks that it still matches, so a newer
 * request drops the results of older ones. Bitmaps are decoded on the AsyncManager pool and handed
 * to InrixLayerLoadingListener on a background thread, not the main thread. With a stored token, a
 * failed status other than 400 clears the token and runs the request once more with a fresh one.
 */
package com.valneZa.viasuisse.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.misc.Strings;
import com.valneZa.viasuisse.misc.preferences.InrixPreferences;
import com.valneZa.viasuisse.network.NetworkClientProvider;
import com.valneZa.viasuisse.parser.InrixAuthTokenParser;
import com.valneZa.viasuisse.vo.TrafficTileData;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

public class InrixLevelDownloadManager {
    private static OkHttpClient client = NetworkClientProvider.getNewOkHttpClient();
    private static Context context = ViasuisseApplication.get();
    /**
     * The tile currently being fetched, or null when idle. It is compared with equals, so
     * TrafficTileData.equals decides which requests count as duplicates or stale.
     */
    private static TrafficTileData currentTileData;

    static {
        // Sets the pen width once, when the class loads, from the screen density. Example: a scale
        // of 4 gives "16" and 3 gives "12"; every other scale, including 0 for unlisted densities,
        // gives "8".
        if (getDPscale(context) == 4) {
            ViasuisseConstants.INRIX_PENWIDTH = "16";
        } else if (getDPscale(context) == 3) {
            ViasuisseConstants.INRIX_PENWIDTH = "12";
        } else {
            ViasuisseConstants.INRIX_PENWIDTH = "8";
        }
    }

    /**
     * Fetches a token asynchronously. A network failure gives the callback null and stores
     * nothing.
     */
    private static void getAuthToken(final OnAuthTokenLoadedListener callback) {
        Uri.Builder uriBuilder = Uri.parse("https://api.inrix.com/traffic/inrix.ashx").buildUpon();
        uriBuilder.appendQueryParameter("action", "GetSecurityToken");
        uriBuilder.appendQueryParameter("consumerid", "YOUR_INRIX_CONSUMER_ID");
        uriBuilder.appendQueryParameter("vendorid", "YOUR_INRIX_VENDOR_ID");

        Request request = new Request.Builder()
                .url(uriBuilder.toString())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    callback.onAuthTokenLoaded(null);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                InrixAuthTokenParser inrixAuthTokenParser =
                        new InrixAuthTokenParser(context);
                // The token is parsed and stored whatever the HTTP status is. If the request
                // fails, the callback is called with null.
                String inrixToken = inrixAuthTokenParser.parseInrixAuthToken(response.body().byteStream());
                InrixPreferences.setAuthKey(inrixToken);
                if (callback != null) {
                    callback.onAuthTokenLoaded(inrixToken);
                }
            }
        });
    }

    public static void downloadBitmap(final TrafficTileData trafficTileData,
                                      final InrixLayerLoadingListener listener) {
        // A request equal to the one in flight is ignored, and the listener is never called for
        // the duplicate.
        if (trafficTileData.equals(currentTileData)) {
            return;
        }
        // Set before any network work, so the callbacks below can tell whether this request is
        // still the latest one.
        currentTileData = trafficTileData;
        String token = InrixPreferences.getAuthKey();
        if (Strings.isEmpty(token)) {
            getAuthToken(new OnAuthTokenLoadedListener() {
                @Override
                public void onAuthTokenLoaded(String authToken) {
                    // Without a token the request ends through setResultBitmap, which passes null
                    // to the listener and resets currentTileData.
                    if (authToken == null) {
                        setResultBitmap(null, trafficTileData, listener);
                        return;
                    }
                    // storedToken false marks a freshly fetched token, which turns off the retry
                    // in the response handler.
                    downloadBitmap(trafficTileData, authToken, false, listener);
                }
            });
        } else {
            downloadBitmap(trafficTileData, token, true, listener);
        }
    }

    private static void downloadBitmap(final TrafficTileData trafficTileData,
                                       final String token,
                                       final boolean storedToken,
                                       final InrixLayerLoadingListener listener) {
        // Skips the HTTP call when a newer tile was requested while the token was being fetched.
        if (!isTileRequestActual(trafficTileData)) {
            return;
        }
        Uri.Builder uriBuilder = Uri.parse("https://eu.tts.inrix.com/V3/Tiles/Tile.ashx").buildUpon();
        uriBuilder.appendQueryParameter("action", "GetMapTile");
        uriBuilder.appendQueryParameter("corner1", trafficTileData.getTopLeftBound());
        uriBuilder.appendQueryParameter("corner2", trafficTileData.getBottomRightBound());
        uriBuilder.appendQueryParameter("coverage", "8");
        uriBuilder.appendQueryParameter("format", "png");
        uriBuilder.appendQueryParameter("layers", "T");
        uriBuilder.appendQueryParameter("opacity", String.valueOf(ViasuisseConstants.INRIX_OPACITY));
        uriBuilder.appendQueryParameter("speedBucketId", "54135");
        uriBuilder.appendQueryParameter("penWidth", ViasuisseConstants.INRIX_PENWIDTH);
        uriBuilder.appendQueryParameter("GeoId", "5");
        uriBuilder.appendQueryParameter("frcLevel", ViasuisseConstants.INRIX_FRCLEVEL);
        uriBuilder.appendQueryParameter("width", String.valueOf(trafficTileData.getMapWidth()));
        uriBuilder.appendQueryParameter("height", String.valueOf(trafficTileData.getMapHeight()));
        uriBuilder.appendQueryParameter("token", token);

        Request request = new Request.Builder()
                .url(uriBuilder.toString())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                setResultBitmap(null, trafficTileData, listener);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // A stale response is dropped without calling the listener, and currentTileData is
                // left alone for the newer request.
                if (isTileRequestActual(trafficTileData)) {
                    if (response.isSuccessful()) {
                        decodeBitmap(response, trafficTileData, listener);
                    } else {
                        // anything but a bad request is treated as an expired token: fetch a new one and retry,
                        // once: a token fetched just now that fails too ends the tile without a bitmap
                        if (response.code() != HttpURLConnection.HTTP_BAD_REQUEST) {
                            if (!storedToken) {
                                setResultBitmap(null, trafficTileData, listener);
                                return;
                            }
                            // Clearing the stored key and currentTileData lets the public
                            // downloadBitmap pass its duplicate check, fetch a new token and retry
                            // with storedToken false. Example: stored token, then 401, key
                            // cleared, new token, 401 again, and the listener gets null.
                            InrixPreferences.setAuthKey("");
                            currentTileData = null;
                            downloadBitmap(trafficTileData, listener);
                        }
                    }
                }
            }
        });
    }

    /**
     * Decodes the body on the AsyncManager pool instead of the HTTP callback thread. The result
     * goes through setResultBitmap, so a tile superseded during decoding is discarded. A stream
     * that cannot be decoded gives a null bitmap, which is delivered as a failure.
     */
    private static void decodeBitmap(final Response response,
                                     final TrafficTileData trafficTileData,
                                     final InrixLayerLoadingListener listener) {
        AsyncManager.getInstance().runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.outHeight = trafficTileData.getMapHeight();
                    opts.outWidth = trafficTileData.getMapWidth();
                    opts.inSampleSize = 1;
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream(), null, opts);
                    setResultBitmap(bitmap, trafficTileData, listener);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delivers the result only if the tile is still current, with null meaning failure. It then
     * clears currentTileData, so the same tile can be requested again.
     */
    private static void setResultBitmap(final Bitmap bitmap, TrafficTileData trafficTileData, final InrixLayerLoadingListener listener) {
        if (isTileRequestActual(trafficTileData)) {
            listener.onBitmapLoaded(bitmap);
            currentTileData = null;
        }
    }

    /**
     * False for null, so a null tile never counts as current.
     */
    private static boolean isTileRequestActual(TrafficTileData trafficTileData) {
        return (trafficTileData != null && trafficTileData.equals(currentTileData));
    }

    private interface OnAuthTokenLoadedListener {
        void onAuthTokenLoaded(String authToken);
    }

    /**
     * Maps the six named density buckets to scale factors from 0.5 to 4. Any other densityDpi
     * returns 0.
     */
    private static float getDPscale(Context p_context) {
        float m_dpScale = 0;
        switch (p_context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                m_dpScale = 0.5f;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                m_dpScale = 1;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                m_dpScale = 1.5f;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                m_dpScale = 2;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                m_dpScale = 3;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                m_dpScale = 4;
                break;
            default:
                break;
        }
        return m_dpScale;
    }

    public interface InrixLayerLoadingListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
