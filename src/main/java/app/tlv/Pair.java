/*
 * Holds two values in public fields that cannot be reassigned after construction.
 */
package app.tlv;

public class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        first = a;
        second = b;
    }
}
