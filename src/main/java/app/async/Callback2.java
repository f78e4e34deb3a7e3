package app.async;

/**
 * Callback which gets a {@link T} Type as parameter,
 * called when an async operation ends
 */
public interface Callback2<T> {
    /**
     * Used to let the caller receive a value from an async operation.
     *
     * @param result Type value returned by the operation.
     */
    void accept(T result);
}
