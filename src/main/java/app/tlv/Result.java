/*
 * Holds either a value or an error. Instances are created through success, failure or
 * fromCallable, which runs a Callable and captures any thrown Exception as the error.
 */
package app.tlv;

import java.util.concurrent.Callable;

public class Result<T, E extends Throwable> {
    private final T value;
    private final E error;

    private Result(T value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Result<T, Exception> fromCallable(Callable<T> c) {
        try {
            return success(c.call());
        } catch (Exception e) {
            return failure(e);
        }
    }

    /**
     * Chooses by whether the value is non-null: a success returns it, and a failure throws the
     * stored error.
     */
    public T getOrThrow() throws E {
        if (value != null) {
            return value;
        } else {
            throw error;
        }
    }

    public static <T, E extends Throwable> Result<T, E> failure(E e) {
        return new Result<>(null, e);
    }

    public static <T, E extends Throwable> Result<T, E> success(T t) {
        return new Result<>(t, null);
    }
}
