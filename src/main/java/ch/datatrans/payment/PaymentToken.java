/*
 * Immutable holder for the token string that an authorization returns.
 */
package ch.datatrans.payment;

final class PaymentToken {

    private final String token;

    PaymentToken(String token) {
        this.token = token;
    }

    String getToken() {
        return token;
    }
}
