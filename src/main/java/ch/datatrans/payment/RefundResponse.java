/*
 * Immutable holder of three strings from a gateway answer. UrlEncoder.parseRefund fills
 * transactionId from the "transactionId" field, result from "alias" and details from "maskedCard",
 * and each is null when the answer lacks that field.
 */
package ch.datatrans.payment;

/** The gateway's answer to the start of a redirect payment: its transaction and the card alias it gave. */
final class RefundResponse {
    private final String transactionId;
    private final String result;
    private final String details;

    RefundResponse(String transactionId, String result, String details) {
        this.transactionId = transactionId;
        this.result = result;
        this.details = details;
    }

    String getTransactionId() {
        return transactionId;
    }

    String getResult() {
        return result;
    }

    String getDetails() {
        return details;
    }
}
