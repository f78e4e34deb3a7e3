/*
 * Runs the card payment flow around a WebViewController, which it builds with two URL validators
 * that both report back to this object. Completion, exceptions and responses clean up the
 * controller first and then reach the PaymentFlowListener. Errors do the same, except a
 * WrappedException2, which skips cleanup. onResult only forwards. buildCardRunnable creates the
 * task that loads a signed request as a card payment.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles listener calls for Card payment flow
 */
class CardPaymentCallback implements Resettable, ErrorListener, ErrorListener2,
        PaymentErrorListener {

    /**
     * Set once by the static initializer; used only as the message of the exception thrown by
     * onPaymentTypeSelected.
     */
    private static final String ERROR_MESSAGE;
    private final WebViewController dispatcher;
    private final PaymentFlowListener callback;
    private final boolean storeCard;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char ch = chars[pos];
                    int keyIndex = next % 5;
                    int key = 3;
                    if (keyIndex != 0) {
                        if (keyIndex != 1) {
                            if (keyIndex != 2) {
                                if (keyIndex == 3) {
                                    key = 30;
                                }
                            } else {
                                key = 107;
                            }
                        } else {
                            key = 99;
                        }
                    } else {
                        key = 93;
                    }
                    chars[pos] = (char) (ch ^ key);
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        ERROR_MESSAGE = new String(chars).intern();
    }

    CardPaymentCallback(final PaymentHost payment, final ReturnUrls returnUrls, final GooglePayHandler handler,
                        final PaymentFlowListener callback, final boolean storeCard) {
        this.callback = callback;
        this.storeCard = storeCard;
        // storeCard has to be assigned before this call, because createHandlers reads it when it
        // builds the PaymentMethodResolver.
        List<ValidationCallback> list = createHandlers(returnUrls);
        this.dispatcher = new WebViewController(payment, handler, list, this);
    }

    /**
     * Returns a new mutable list with the resolver first and the URL result handler second; both
     * get this object as their listener.
     */
    private List<ValidationCallback> createHandlers(ReturnUrls returnUrls) {
        List<ValidationCallback> result = new ArrayList<>();
        result.add(new PaymentMethodResolver(storeCard, this));
        result.add(new UrlResultHandler(returnUrls, this));
        return result;
    }

    @Override
    public void onComplete() {
        dispatcher.cleanUp();
        callback.onComplete();
    }

    @Override
    public void onException(Exception e) {
        dispatcher.cleanUp();
        callback.onError(e, null);
    }

    Runnable buildCardRunnable(SignedRequest request) {
        // The request is always loaded under the fixed PFCARD code and name, whatever it contains.
        int paymentTypeId = PaymentMethod2.PFCARD.getCode();
        String paymentMethod = PaymentMethod2.PFCARD.getName();
        return dispatcher.newLoadTask(request, paymentTypeId, paymentMethod);
    }

    @Override
    public void onResponse(ProcessResult result) {
        dispatcher.cleanUp();
        callback.onResponse(result);
    }

    @Override
    public void onError(Exception exception, String method) {
        // A WrappedException2 leaves the dispatcher alone; every other error cleans it up before
        // the listener hears of it.
        if (!(exception instanceof WrappedException2)) dispatcher.cleanUp();
        callback.onError(exception, method);
    }

    @Override
    public void onResult(String result) {
        // Intermediate results are forwarded without cleanup, so the flow stays active.
        callback.onResult(result);
    }

    @Override
    public void reset() {
        dispatcher.cleanUp();
    }

    @Override
    public void onPaymentTypeSelected(PaymentMethod2 type) {
        // This flow has no payment type choice; every call throws IllegalStateException.
        throw new IllegalStateException(ERROR_MESSAGE);
    }
}
