/*
 * Lazy that holds one fixed, non-null instance given at creation and returns it from every get
 * call.
 */
package di.core;

import caching.Cached;

public final class InstanceFactory<T>
        implements Lazy<T>, Cached<T> {

    private static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<>(null);

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    /** Returns a {@link Lazy} that always supplies {@code instance}. */
    public static <T> Lazy<T> create(T instance) {
        // A null instance fails here with a NullPointerException carrying "instance cannot be
        // null".
        return new InstanceFactory<>(Preconditions.checkNotNullWithMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
