/*
 * Writes messages to Android's Log, splitting those longer than DEFAULT_MAX_CHUNK_SIZE characters
 * into consecutive pieces, each printed with the same priority and tag.
 */
package logging;

import android.util.Log;

public class LogcatPrinter implements LogPrinter {
    private static final int DEFAULT_MAX_CHUNK_SIZE = 4063;

    @Override
    public void print(int priority, String tag, String message) {
        int end;
        if (message.length() <= DEFAULT_MAX_CHUNK_SIZE) {
            printLine(priority, tag, message);
        } else {
            // Longer messages are printed in chunks of DEFAULT_MAX_CHUNK_SIZE characters
            for (int i = 0, max = message.length(), next = DEFAULT_MAX_CHUNK_SIZE; i < max; i = next, next = Math.min(next + DEFAULT_MAX_CHUNK_SIZE, max)){
                // Example: a 9000-character message prints 0 to 4063, 4063 to 8126 and 8126 to
                // 9000; next is already capped at max, so this min only repeats that cap.
                end = Math.min(next, max);
                final String part = message.substring(i, end);
                printLine(priority, tag, part);
            }
        }
    }

    void printLine(int priority, String tag, String line) {
        Log.println(priority, tag, line);
    }
}
