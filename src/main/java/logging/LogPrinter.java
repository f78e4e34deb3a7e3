/*
 * One-method sink for a log line with its priority, tag and message.
 */
package logging;

public interface LogPrinter {
    void print(int priority, String tag, String msg);
}
