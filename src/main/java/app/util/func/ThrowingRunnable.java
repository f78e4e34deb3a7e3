/*
 * Runnable variant whose run may throw any checked exception.
 */
package app.util.func;

public interface ThrowingRunnable {
  void run() throws Exception;
}
