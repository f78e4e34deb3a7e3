/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf, not
 * served): instrumenting a connection measures nothing here and hands the same connection back; a stream
 * is opened as the URL opens it.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
