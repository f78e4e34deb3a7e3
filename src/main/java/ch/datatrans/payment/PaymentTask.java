/*
 * Authorizes a saved card for a payment, then either sends a signed card request or completes the
 * flow, working through PaymentFlow's static accessors.
 */
package ch.datatrans.payment;

import java.util.Map;

class PaymentTask implements Runnable {
    final PaymentFlow owner;
    final CardPaymentMethod card;
    final Payment payment;
    final Map extras;

    PaymentTask(PaymentFlow owner, CardPaymentMethod card, Payment payment, Map extras) {
        this.owner = owner;
        this.card = card;
        this.payment = payment;
        this.extras = extras;
    }

    @Override
    public void run() {
        try {
            PaymentFlow.getProgress(owner).show();
            AuthorizationResponse result = PaymentFlow.getGateway(owner).requestAuthorization(
                    card.getAlias(), payment.getCurrency(), payment.getAmount() == 0);
            // The transaction id comes from the response message and is stored before
            // buildCardRequest reads it back.
            PaymentFlow.setTransactionId(owner, result.getMessage());
            PaymentFlow.assignTransaction(owner, card);
            PaymentFlow.getProgress(owner).hide();
            // On success the signed request is built and the dispatcher's runnable runs on this
            // same thread; otherwise completeSuccess ends the flow. Any exception, including one
            // from dispatch, goes to failWith.
            if (result.isSuccess()) {
                SignedRequest body = PaymentFlow.getGateway(owner).buildCardRequest(
                        payment, card, PaymentFlow.getTransactionId(owner), extras);
                Runnable dispatch = PaymentFlow.getDispatcher(owner).buildRunnable(card, body);
                dispatch.run();
            } else {
                PaymentFlow.completeSuccess(owner);
            }
        } catch (Exception e) {
            PaymentFlow.failWith(owner, e);
        }
    }
}
