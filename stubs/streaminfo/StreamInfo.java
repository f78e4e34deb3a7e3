/*
 * Stand-in: what the video stream-info extractor reports for a video (see StreamInfoClient): its
 * progressive stream URLs by quality, such as "720p".
 */
package streaminfo;

import java.util.Map;

/**
 * Keeps the video id and the quality-to-URL map as given; toString shows only the qualities.
 */
public final class StreamInfo {
    private final String id;
    private final Map<String, String> streams;

    public StreamInfo(String id, Map<String, String> streams) {
        this.id = id;
        this.streams = streams;
    }

    public Map<String, String> getStreams() {
        return streams;
    }

    @Override
    public String toString() {
        return "StreamInfo(" + id + ", " + streams.keySet() + ")";
    }
}
