/*
 * Runs a payment flow's pending action, creating it first if none is stored: executeWith resolves
 * a card payment method from the request and params, and createSuccessAction wraps it with the
 * payment. The action is stored on the flow, so a later run reuses it instead of executing again.
 * Any exception is handed to the flow's failure handler.
 */
package ch.datatrans.payment;

import java.util.Map;

class DeferredInitTask implements Runnable {
    final PaymentFlow flow;
    final PaymentRequest2 request;
    final Map params;
    final Payment payment;

    DeferredInitTask(PaymentFlow flow, PaymentRequest2 request, Map params, Payment payment) {
        this.flow = flow;
        this.request = request;
        this.params = params;
        this.payment = payment;
    }

    @Override
    public void run() {
        try {
            if (PaymentFlow.getPendingAction(flow) == null) {
                CardPaymentMethod method = PaymentFlow.executeWith(flow, request, params);
                Runnable action = flow.createSuccessAction(payment, method, params);
                PaymentFlow.setPendingAction(flow, action);
            }
            PaymentFlow.getPendingAction(flow).run();
        } catch (Exception e) {
            PaymentFlow.failWith(flow, e);
        }
    }
}
