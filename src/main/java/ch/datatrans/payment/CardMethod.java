/*
 * Adds the gateway alias to a payment method item; clone narrows the return type, so callers get a
 * CardMethod without casting.
 */
package ch.datatrans.payment;

/**
 * A payment method saved under an alias (a token of the card or account) by the payment gateway.
 */
public class CardMethod extends PaymentMethodItem {

    private final String alias;

    public CardMethod(PaymentMethod2 paymentMethod, String alias) {
        super(paymentMethod);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public CardMethod clone() {
        return (CardMethod) super.clone();
    }
}
