/*
 * Static argument checks; the two not-null checks throw NullPointerException and return their
 * argument, so they can be used inline.
 */
package di.core;

import java.util.Objects;

public final class Preconditions {
    /**
     * Throws IllegalStateException "<canonical class name> must be set" when obj is null, and
     * returns normally otherwise.
     */
    public static <T> void checkNotSet(T obj, Class<T> cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T object) {
        return Objects.requireNonNull(object);
    }

    public static <T> T checkNotNullWithMessage(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
