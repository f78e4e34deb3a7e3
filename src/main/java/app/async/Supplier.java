package app.async;

/**
 * Similar to {@link java.util.function.Supplier}, a Supplier object get a value and returns it.
 *
 * Supplier are used for latent (asynchronous) operation and maybe blocking/long operations
 *
 * @param <T> type of the supplied value
 */
public interface Supplier<T> {

    /**
     * Implementations may block until the value exists, so callers should not invoke this on a
     * thread that must stay responsive.
     */
    T get();
}
