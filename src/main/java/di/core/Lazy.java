package di.core;

import javax.inject.Provider;

/**
 * @param <T> the type of object this provides.
 */
public interface Lazy<T> extends Provider<T> {}
