package net;

import android.net.Uri;

import java.util.Map;

/**
 * One request per object: set the URI, method and headers, call execute, and only then read
 * getResponseBody.
 */
public interface HttpConnection {
    /**
     * Executes and handles HTTP connection.
     *
     * @return a status code of the connection.
     */
    int execute();

    /**
     * Sets request method (e.g. GET|POST|PUT|DELETE|OPTIONS etc).
     *
     * @param requestMethod the method to be called on connection.
     */
    void setRequestMethod(String requestMethod);

    /**
     * Sets headers for connection.
     *
     * @param headers the header to be sent along with a connection.
     */
    void setHeaders(Map<String, String> headers);

    /**
     * Gets received data.
     *
     * @return a received HTTP body.
     */
    byte[] getResponseBody();

    /**
     * Sets a URI for connection.
     *
     * @param uri the URI to be used along with connection.
     */
    void setUri(Uri uri);
}
