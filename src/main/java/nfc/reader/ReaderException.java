/*
 * A checked exception that carries a message and whether the failed operation may be retried.
 */
package nfc.reader;

public class ReaderException extends Exception {
    private final boolean retryable;

    public ReaderException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
