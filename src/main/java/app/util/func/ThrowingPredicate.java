/*
 * Single-value predicate whose test may throw any checked exception.
 */
package app.util.func;

public interface ThrowingPredicate<T> {
  boolean test(T value) throws Exception;
}
