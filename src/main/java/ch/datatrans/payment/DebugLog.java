/*
 * Routes log output to Android's Log under one shared tag. info and trace drop their message,
 * while the debug, error and warning methods forward it, with an optional throwable.
 */
package ch.datatrans.payment;

import android.util.Log;

class DebugLog {

    /**
     * Accepts a message and drops it, so these calls produce no output.
     */
    static void info(String msg) {}

    static void trace(String msg) {}

    static void logDebug(String msg) {
        Log.d(tag, msg);
    }

    static void logErrorMessage(String msg) {
        Log.e(tag, msg);
    }

    static void logError(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    static void logWarningMessage(String msg) {
        Log.w(tag, msg);
    }

    static void logWarning(String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    /**
     * Built once in the static block below and used as the tag for every forwarded call.
     */
    private static final String tag;

    static {
        char[] raw = "".toCharArray();
        final int len = raw.length;
        if ((len <= 1) || len > 0) {
            for (int j = 0; j < len; j++) {
                switch (j % 5) {
                    case 0: raw[j] = (char)(raw[j] ^ 0x4E); break;
                    case 1: raw[j] = (char)(raw[j] ^ 0x2F); break;
                    case 2: raw[j] = (char)(raw[j] ^ 0x5F); break;
                    case 3: raw[j] = (char)(raw[j] ^ 0x57); break;
                    default: raw[j] = (char)(raw[j] ^ 0x1A); break;
                }
            }
        }
        tag = new String(raw).intern();
    }
}
