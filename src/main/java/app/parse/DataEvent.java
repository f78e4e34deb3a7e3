/*
 * Each constructor fills one field and nulls the other. Overloads resolve by static type, so an
 * Exception typed as Object ends up in result.
 */
package app.parse;

/**
 * Posted on the controller's event bus when a refresh of the server's data ends: with the error it ended with, or
 * with what it brought.
 */
public class DataEvent {
    public final Exception data;
    public final Object result;

    public DataEvent(Exception error) {
        this.data = error;
        this.result = null;
    }

    public DataEvent(Object result) {
        this.data = null;
        this.result = result;
    }
}
