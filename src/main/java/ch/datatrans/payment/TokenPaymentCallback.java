/*
 * Runs the token payment flow around a WebViewController that has a single URL result handler
 * reporting back to this object. Completion, exceptions and responses clean up the controller and
 * then forward to the PaymentErrorListener. Errors do the same, except a WrappedException2, which
 * skips cleanup. buildRunnable creates the load task for the chosen payment method.
 */
package ch.datatrans.payment;

import java.util.Collections;
import java.util.List;

/**
 * Handles listener calls for Token payment flow
 */
class TokenPaymentCallback implements Resettable,
        ErrorListener2, PaymentErrorListener {

    private final WebViewController dispatcher;
    private final PaymentErrorListener callback;

    TokenPaymentCallback(final PaymentHost payment, final ReturnUrls returnUrls,
                         final GooglePayHandler handler,
                         final PaymentErrorListener callback) {
        List<ValidationCallback> list = createHandlers(returnUrls);
        this.dispatcher = new WebViewController(payment, handler, list, this);
        this.callback = callback;
    }

    private List<ValidationCallback> createHandlers(ReturnUrls returnUrls) {
        // An immutable one-element list, since this flow needs no payment method resolver.
        return Collections.<ValidationCallback>singletonList(new UrlResultHandler(returnUrls, this));
    }

    @Override
    public void onComplete() {
        dispatcher.cleanUp();
        callback.onComplete();
    }

    @Override
    public void onException(Exception exception) {
        dispatcher.cleanUp();
        callback.onError(exception, null);
    }

    Runnable buildRunnable(PaymentMethodItem paymentMethod, SignedRequest request) {
        // The code and name come from the selected item's payment method, not from a fixed type.
        int paymentTypeId = paymentMethod.getPaymentMethod().getCode();
        String paymentMethodName = paymentMethod.getPaymentMethod().getName();
        return dispatcher.newLoadTask(request, paymentTypeId, paymentMethodName);
    }

    @Override
    public void onResponse(ProcessResult result) {
        dispatcher.cleanUp();
        callback.onResponse(result);
    }

    @Override
    public void onError(Exception exception, String method) {
        // A WrappedException2 keeps the dispatcher; every other error cleans it up first.
        if (!(exception instanceof WrappedException2)) dispatcher.cleanUp();
        callback.onError(exception, method);
    }

    @Override
    public void reset() {
        dispatcher.cleanUp();
    }
}
