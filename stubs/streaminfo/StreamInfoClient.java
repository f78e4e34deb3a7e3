/*
 * Stand-in for the video stream-info extractor library that the events details use for Vimeo videos (its
 * package is given here as the code imports it; no registry serves it). It reads the player configuration
 * of a video id from the video host and reports the progressive stream URL of each quality.
 */
package streaminfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each fetch starts a new thread and reads from configUrl, a public static field that can be
 * pointed elsewhere. It takes the quality and URL of each entry under request.files.progressive. A
 * non-200 status or a missing key goes to onFailure.
 */
public final class StreamInfoClient {

    private static final StreamInfoClient INSTANCE = new StreamInfoClient();

    /** Where the player configuration of a video is read: {id} is replaced by the video id. */
    public static String configUrl = "https://player.vimeo.com/video/{id}/config";

    public static StreamInfoClient getInstance() {
        return INSTANCE;
    }

    /** Reads the configuration on a worker thread and answers the callback there. */
    public void fetchStreamInfo(String id, String referer, StreamInfoCallback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(configUrl.replace("{id}", id)).openConnection();
                if (referer != null) connection.setRequestProperty("Referer", referer);
                if (connection.getResponseCode() != 200) throw new IllegalStateException("HTTP " + connection.getResponseCode());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                JSONArray progressive = new JSONObject(out.toString(StandardCharsets.UTF_8.name()))
                        .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                Map<String, String> streams = new LinkedHashMap<>();
                for (int i = 0; i < progressive.length(); i++) {
                    JSONObject stream = progressive.getJSONObject(i);
                    streams.put(stream.getString("quality"), stream.getString("url"));
                }
                callback.onSuccess(new StreamInfo(id, streams));
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }).start();
    }
}
