/*
 * An immutable pair fixed at construction; both getters return the values exactly as passed, null
 * included.
 */
package ch.datatrans.payment;

/** The gateway's answer to a settlement: the transaction's reference and, where one was made, the alias. */
final class LoadResponse {
    private final String reference;
    private final String token;

    LoadResponse(String reference, String token) {
        this.reference = reference;
        this.token = token;
    }

    String getReference() {
        return reference;
    }

    String getToken() {
        return token;
    }
}
