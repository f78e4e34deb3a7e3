/*
 * Callback that takes a single value of type T and returns nothing.
 */
package app.tlv;

public interface Consumer<T> {
    void invoke(T value);
}
