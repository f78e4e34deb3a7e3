/*
 * Prefixes the thread's name, e.g. "main" gives "Thread: main"; a null thread throws
 * NullPointerException.
 */
package util.threads;

public class ThreadNameFormatter implements ThreadFormatter {
    @Override
    public String format(Thread thread) {
        return "Thread: " + thread.getName();
    }
}
