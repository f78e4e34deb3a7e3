/*
 * Flattens each log entry into one line: timestamp, short level name, tag and message, joined by
 * pipes.
 */
package app.core;

import java.text.SimpleDateFormat;

/**
 * Message formatter for logs : date|level|tag|message
 * pattern: MM-dd hh:mm:ss.SSSZ
 */
public class LogFormatter implements com.elvishew.xlog.flattener.Flattener {

    @Override
    public CharSequence flatten(int level, String tag, String message) {
        // hh gives 12-hour time with no AM/PM marker.
        return new SimpleDateFormat("MM-dd hh:mm:ss.SSSZ").format(System.currentTimeMillis()) + "|" + com.elvishew.xlog.LogLevel.getShortLevelName(level) + "|" + tag + "|" + message;
    }
}
