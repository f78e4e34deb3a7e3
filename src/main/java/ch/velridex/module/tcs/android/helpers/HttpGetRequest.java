/*
 * Runs one blocking GET on the AsyncTask worker thread and returns the body as the task result.
 * Only the first argument passed to execute is used.
 */
package ch.velridex.module.tcs.android.helpers;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches one URL with a GET off the main thread and gives its body as text; null when the request
 * fails or the server answers with an error status.
 */
public class HttpGetRequest extends AsyncTask<String, Void, String> {

    /**
     * 15 seconds, applied both to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 15000;

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Error statuses return null before the body is read, so callers can't tell them apart
            // from network failures.
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // Decoded as UTF-8, whatever charset the response declares.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            // An empty argument list also ends up here, as an index exception, and yields null.
            Log.d("TCSBenefits", "GET failed: " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
