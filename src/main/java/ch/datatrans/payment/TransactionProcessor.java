/*
 * Passes data from a loaded TransactionRequest to the PaymentListener. Depending on which static
 * entry point is called, it hands over either the alias selection or the payment with its method
 * list. The return URLs go along in both cases, and the GooglePayHandler is hidden first. Each
 * instance gets a random UUID at construction that identifies its transaction. Static accessors
 * expose the fields to other classes, and createTask wraps this processor in a PaymentTask2.
 */
package ch.datatrans.payment;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;

class TransactionProcessor {
    /**
     * Random per instance and fixed for its lifetime.
     */
    private final UUID transactionId = UUID.randomUUID();
    private final PaymentListener service;
    private final GooglePayHandler controller;
    private final GooglePayListener listener;

    /**
     * Interface between controller and service to call callbacks
     */
    TransactionProcessor(final GooglePayListener callback, final GooglePayHandler controller,
                         final PaymentListener local) {
        this.listener = callback;
        this.controller = controller;
        this.service = local;
    }

    private void processCardRequest(TransactionRequest body) throws JSONException {
        // The getter runs before hide, so a JSONException leaves the controller shown and the
        // service is not called.
        AliasSelection data = body.getAliasSelection();
        controller.hide();
        service.onAliasSelectionLoaded(data, body.getReturnUrls());
    }

    private void processPayment(TransactionRequest body) throws JSONException {
        // Both getters run before hide, so a parse failure in either one skips hide and the
        // callback.
        Payment data = body.getPayment();
        List<PaymentMethodItem> data2 = body.getPaymentMethods();
        controller.hide();
        service.onMethodsLoaded(data, data2, body.getReturnUrls());
    }

    static GooglePayHandler getController(TransactionProcessor processor) {
        return processor.controller;
    }

    static void handlePayment(TransactionProcessor processor, TransactionRequest body) throws JSONException {
        processor.processPayment(body);
    }

    static UUID getTransactionId(TransactionProcessor processor) {
        return processor.transactionId;
    }

    static void handleCardRequest(TransactionProcessor processor, TransactionRequest body) throws JSONException {
        processor.processCardRequest(body);
    }

    static GooglePayListener getListener(TransactionProcessor processor) {
        return processor.listener;
    }

    static PaymentListener getService(TransactionProcessor processor) {
        return processor.service;
    }

    Runnable createTask(String error, PaymentOptions2 args) {
        return new PaymentTask2(this, error, args);
    }
}
