/*
 * Runs one payment request. runRequest shows progress, fetches a response from the gateway at the
 * request's redirect URL, records its transaction id, hides progress and turns the response into a
 * CardPaymentMethod. The outcome reaches the ProgressListener through handleError, handleSuccess
 * or onComplete, and each of these clears the stored id and transaction afterward. The static
 * accessors let tasks such as PaymentTask and DeferredInitTask, which receive this flow, read and
 * write that shared state and trigger completion.
 */
package ch.datatrans.payment;

import java.util.Map;

import javax.net.ssl.SSLException;

/**
 * Runs a payment request against the gateway and reports the outcome to the listener.
 */
class PaymentFlow implements Resettable, PaymentErrorListener {

    private final TokenPaymentCallback dispatcher;
    private final GooglePayHandler progress;
    private final GooglePayListener gateway;
    private final ProgressListener listener;

    private CardPaymentMethod transaction;
    private String transactionId;
    private Runnable pendingAction;

    PaymentFlow(GooglePayListener gateway, ProgressListener listener, PaymentHost activity, ReturnUrls client, GooglePayHandler progress) {
        this.gateway = gateway;
        this.listener = listener;
        this.progress = progress;

        // The dispatcher is given this flow so it can call back into it, and reset is forwarded to
        // it.
        dispatcher = new TokenPaymentCallback(activity, client, progress, this);
    }

    private CardPaymentMethod runRequest(PaymentRequest2 request, Map<String, String> params) throws PaymentException, SSLException {
        // If fetchConfig throws, hide is not reached, transactionId keeps its earlier value, and
        // the exception goes to the caller.
        progress.show();
        RefundResponse response = gateway.fetchConfig(request.getRedirectUrl(), params);
        transactionId = response.getTransactionId();
        progress.hide();
        return request.createTransaction(response);
    }

    private void handleError(final Exception e) {
        // Reports the id captured so far, which is null if no response arrived, then clears state
        // so the next request starts empty.
        listener.onError(e, transactionId);
        clearState();
    }

    private void handleSuccess() {
        listener.deliverCardPayment(transactionId, transaction);
        clearState();
    }

    // forget the current transaction
    private void clearState() {
        transactionId = null;
        transaction = null;
    }

    @Override
    public void reset() {
        dispatcher.reset();
    }

    @Override
    public void onError(final Exception e, final String transactionId) {
        // Stores the caller's id before reporting, overwriting any id set by runRequest.
        this.transactionId = transactionId;
        handleError(e);
    }

    @Override
    public void onComplete() {
        // Completion without a result is reported as a cancelled session for the current id.
        listener.onSessionCancelled(transactionId);
        clearState();
    }

    static String setTransactionId(PaymentFlow flow, String value) {
        flow.transactionId = value;
        return value;
    }

    static Runnable getPendingAction(PaymentFlow flow) {
        return flow.pendingAction;
    }

    static Runnable setPendingAction(PaymentFlow flow, Runnable value) {
        flow.pendingAction = value;
        return value;
    }

    static CardPaymentMethod executeWith(PaymentFlow flow, PaymentRequest2 request, Map params) throws PaymentException, SSLException {
        return flow.runRequest(request, params);
    }

    static CardPaymentMethod assignTransaction(PaymentFlow flow, CardPaymentMethod value) {
        flow.transaction = value;
        return value;
    }

    static String getTransactionId(PaymentFlow flow) {
        return flow.transactionId;
    }

    static void failWith(PaymentFlow flow, Exception e) {
        flow.handleError(e);
    }

    static GooglePayHandler getProgress(PaymentFlow flow) {
        return flow.progress;
    }

    static GooglePayListener getGateway(PaymentFlow flow) {
        return flow.gateway;
    }

    Runnable createSuccessAction(Payment payment, CardPaymentMethod transaction, Map<String, String> toSend) {
        return new PaymentTask(this, transaction, payment, toSend);
    }

    Runnable createRetryAction(Payment payment, PaymentRequest2 request, Map<String, String> toSend) {
        return new DeferredInitTask(this, request, toSend, payment);
    }

    static TokenPaymentCallback getDispatcher(PaymentFlow flow) {
        return flow.dispatcher;
    }

    static void completeSuccess(PaymentFlow flow) {
        flow.handleSuccess();
    }

    @Override
    public void onResponse(ProcessResult result) {
        handleSuccess();
    }

}
