/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf, not
 * served): instrumenting a connection measures nothing here and hands the same connection back.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
