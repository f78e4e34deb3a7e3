/*
 * Sits between a WebViewController and an outer ErrorListener. It builds the controller with two
 * validation handlers and itself as listener. For each event it clears the controller with cleanUp
 * before forwarding the event to the delegate. Two cases skip the cleanup: onResult, and onError
 * when the error is a WrappedException2. reset only cleans up.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;

class PaymentCallbackDispatcher implements Resettable,
        ErrorListener2, ErrorListener, PaymentErrorListener {

    private final WebViewController dispatcher;
    private final ErrorListener delegate;

    /**
     * Returned in list order, payment method resolution first and then return-URL matching; both
     * report back to this dispatcher.
     */
    private Collection<ValidationCallback> createHandlers(
            final boolean testMode, final ReturnUrls returnUrls) {
        final Collection<ValidationCallback> handlers = new ArrayList<>();
        handlers.add(new PaymentMethodResolver(testMode, this));
        handlers.add(new UrlResultHandler(returnUrls, this));
        return handlers;
    }

    Runnable createRunnable(final SignedRequest body) {
        return dispatcher.createLoadTask(body);
    }

    @Override
    public void onComplete() {
        dispatcher.cleanUp();
        delegate.onComplete();
    }

    /**
     * Passes the exception on as an error with a null message.
     */
    @Override
    public void onException(final Exception e) {
        dispatcher.cleanUp();
        delegate.onError(e, null);
    }

    @Override
    public void onResponse(final ProcessResult s) {
        dispatcher.cleanUp();
        delegate.onResponse(s);
    }

    @Override
    public void onError(final Exception error, final String message) {
        // A WrappedException2 leaves the web view controller as it is; the delegate is still told.
        if (!(error instanceof WrappedException2)) {
            dispatcher.cleanUp();
        }
        delegate.onError(error, message);
    }

    @Override
    public void reset() {
        dispatcher.cleanUp();
    }

    PaymentCallbackDispatcher(
            PaymentHost parent, ReturnUrls returnUrls,
            boolean testMode, GooglePayHandler handler,
            ErrorListener delegate) {
        final Collection<ValidationCallback> stateCallbacks =
                createHandlers(testMode, returnUrls);
        this.dispatcher = new WebViewController(
                parent, handler, stateCallbacks, this);
        this.delegate = delegate;
    }

    @Override
    public void onPaymentTypeSelected(final PaymentMethod2 method) {
        dispatcher.cleanUp();
        delegate.onPaymentTypeSelected(method);
    }

    @Override
    public void onResult(final String name) {
        delegate.onResult(name);
    }
}
