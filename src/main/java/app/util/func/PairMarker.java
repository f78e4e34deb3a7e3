/*
 * Generic marker interface with two type parameters and no methods.
 */
package app.util.func;

public interface PairMarker<T1, T2> {
}
