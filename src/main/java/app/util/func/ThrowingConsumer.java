/*
 * Single-value consumer whose accept may throw any checked exception.
 */
package app.util.func;

public interface ThrowingConsumer<T> {
  void accept(T value) throws Exception;
}
