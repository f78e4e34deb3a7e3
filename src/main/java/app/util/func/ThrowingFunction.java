/*
 * One-argument function whose apply may throw any checked exception.
 */
package app.util.func;

public interface ThrowingFunction<T, R> {
  R apply(T value) throws Exception;
}
