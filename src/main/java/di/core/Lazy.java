package di.core;

import inject.Provider2;

/**
 * @param <T> the type of object this provides.
 */
public interface Lazy<T> extends Provider2<T> {}
