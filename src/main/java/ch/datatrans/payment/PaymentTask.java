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
            owner.progress.show();
            OperationResult result = owner.gateway.verifyAlias(
                    card.getAlias(), payment.getCurrency(), payment.getAmount() == 0);
            owner.setTransactionId(result.getMessage());
            owner.assignTransaction(card);
            owner.progress.hide();
            if (result.isSuccess()) {
                RequestBody2 body = owner.gateway.buildRequest(
                        payment, card, owner.transactionId, extras);
                Runnable dispatch = owner.dispatcher.createTask(card, body);
                dispatch.run();
            } else {
                owner.completeSuccess();
            }
        } catch (Exception e) {
            owner.failWith(e);
        }
    }
}
