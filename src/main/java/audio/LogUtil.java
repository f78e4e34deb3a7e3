/*
 * Static logging helpers that concatenate their parts with no separator, so ("a", "b") logs "ab";
 * a null part appears as the text null.
 */
package audio;

import android.util.Log;

/**
 * The bulletin player's log: each message is its parts joined.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void logInfo(String tag, String... parts) {
        Log.i(tag, join(parts));
    }

    public static void logWarning(String tag, String... parts) {
        Log.w(tag, join(parts));
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) text.append(part);
        return text.toString();
    }
}
