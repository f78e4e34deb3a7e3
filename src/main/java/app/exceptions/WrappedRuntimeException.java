package app.exceptions;

/**
 * RuntimeException assuming that it is basically just a wrapper for another exception and
 * therefore has to exists only with it.
 */

public class WrappedRuntimeException extends RuntimeException {
    /**
     * The cause is required because this type only exists to carry another exception; its message
     * comes from the cause.
     */
    public WrappedRuntimeException(final Throwable cause) {
        super(cause);
    }
}
