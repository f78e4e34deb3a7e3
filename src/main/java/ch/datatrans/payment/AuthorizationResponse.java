/*
 * Holds the outcome of an authorization as a success flag plus a message, both set only by the
 * constructor.
 */
package ch.datatrans.payment;

final class AuthorizationResponse {

    private boolean success;
    private String message;

    AuthorizationResponse(final boolean success, final String message) {
        this.success = success;
        this.message = message;
    }

    boolean isSuccess() {
        return success;
    }

    String getMessage() {
        return message;
    }
}
