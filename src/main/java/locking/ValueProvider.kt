/*
 * Function returning T; unlike SafeLazy, T may be nullable and there is no initialization query.
 */
package locking

interface ValueProvider<out T> : Function0<T>
