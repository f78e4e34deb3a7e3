/*
 * Provider wrapper that calls its delegate until one call returns, then gives back that result
 * ever after. It uses double-checked locking so that all threads share the one value. The static
 * helpers avoid wrapping a provider that already caches. A reentrancy check catches a delegate
 * that asks for its own value and gets a different object.
 */
package di.core;

import caching.Cached;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>, Cached<T> {

    /**
     * Sentinel for "not yet computed", so that a null result is still cached rather than
     * recomputed.
     */
    private static final Object UNINITIALIZED = new Object();

    /**
     * Cleared after the first result so the delegate is no longer held.
     */
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /** Returns a {@link Cached} that wraps the given {@link Provider}. */
    public static <P extends Provider<T>, T> Cached<T> provider(P delegate) {
        Preconditions.checkNotNull(delegate);
        // An existing Cached is returned as it is, avoiding a second caching layer.
        if (delegate instanceof Cached) {
            return (Cached<T>) delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    /** Returns a {@code DoubleCheck} wrapping the given provider. */
    public static <P extends Provider<T>, T> Provider<T> lazy(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Only a DoubleCheck is returned unchanged here; other Cached providers get wrapped.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<T>(delegate);
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        Object result = instance;
        // The first read is unsynchronized, so once a value is stored, get never takes the lock.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // If the delegate throws, instance stays at the sentinel and the delegate is
                    // kept, so the next get tries again.
                    result = delegate.get();
                    // If the delegate reentered get and a value is already stored, the new result
                    // must be that same object.
                    instance = reentrantCheck(instance, result);
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /** Checks for reentrant calls when instantiating a scoped provider. */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isInstanceInitialized = currentInstance != UNINITIALIZED;
        // Example: a recursive call stores A, then the outer call's delegate returns B; since A !=
        // B, this throws, while getting A back twice passes.
        if (isInstanceInitialized && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + newInstance + ". This is "
                    + "likely due to a circular dependency.");
        }
        return newInstance;
    }
}
