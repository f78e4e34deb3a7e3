/*
 * The interface has a single abstract method, so a lambda or a method reference can implement it.
 */
package formatting;

/**
 * Turns a value into the text that a log line shows for it.
 */
public interface ObjectFormatter<T> {
    String format(T value);
}
