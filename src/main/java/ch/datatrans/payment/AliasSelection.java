/*
 * Holds one gateway session's reference, currency and offered methods, all fixed at construction,
 * plus an alias method that starts as null until it is set.
 */
package ch.datatrans.payment;

import java.util.List;

/** The aliases a gateway session offers to choose from, for a merchant and currency. */
class AliasSelection {
    private final String referenceId;
    private final String currency;
    /**
     * Stored and returned exactly as passed, so changes the caller makes to this list show through
     * the getter.
     */
    private final List<PaymentMethodItem> paymentMethods;
    private PaymentRequest2 aliasMethod;

    AliasSelection(String referenceId, String currency, List<PaymentMethodItem> paymentMethods) {
        this.referenceId = referenceId;
        this.currency = currency;
        this.paymentMethods = paymentMethods;
    }

    String getReferenceId() {
        return referenceId;
    }

    String getCurrency() {
        return currency;
    }

    List<PaymentMethodItem> getPaymentMethods() {
        return paymentMethods;
    }

    PaymentRequest2 getAliasMethod() {
        return aliasMethod;
    }

    void setAliasMethod(PaymentRequest2 aliasMethod) {
        this.aliasMethod = aliasMethod;
    }
}
