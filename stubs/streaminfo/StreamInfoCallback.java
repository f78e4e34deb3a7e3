/*
 * Stand-in: the callback of the video stream-info extractor (see StreamInfoClient).
 */
package streaminfo;

/**
 * Answered once per fetch, on the fetch's own thread.
 */
public interface StreamInfoCallback {
    void onSuccess(StreamInfo data);

    void onFailure(Throwable e);
}
