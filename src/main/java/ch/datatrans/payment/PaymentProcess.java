/*
 * Public entry for a payment run that validates its inputs and relays state changes to registered
 * listeners. The constructor rejects a non-positive amount and calls the host's getActivity. It
 * then creates a PaymentController that reports through a ProcessStateNotifier, which walks the
 * listener list and passes this object to each listener. The getters and finish() forward to the
 * controller, so a listener reads the result, error and card type through the process it is
 * handed.
 */
package ch.datatrans.payment;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PaymentProcess {

    private static final String messageKey;

    /**
     * Copy-on-write, so a listener can be added while a notification is running; each notification
     * walks a snapshot and sees the new listener only on the next change.
     */
    private CopyOnWriteArrayList<PaymentStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Created by a field initializer, which runs before the constructor body, so it exists when
     * the controller is built.
     */
    private ResultListener listenerAdapter = new ProcessStateNotifier(this);

    private PaymentController processor;

    // XOR-decodes the string constant.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int next = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = next % 5;
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 13 : 40 : 9 : 64 : 21));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = next;
            } while (length > index);
        }
        messageKey = new String(chars).intern();
    }

    public PaymentProcess(PaymentHost host, Payment payment, Collection<PaymentMethodItem> methods) throws IllegalArgumentException, IllegalStateException {
        // Validation comes before the controller is created, so a rejected amount throws before
        // any controller exists.
        validateAmount(payment.getAmount());
        verifySession(host);

        processor = new PaymentController(host, listenerAdapter, payment, methods);
    }

    static CopyOnWriteArrayList getListeners(PaymentProcess process) {
        return process.listeners;
    }

    private void validateAmount(int amount) throws IllegalArgumentException {
        // Amounts are ints: 0 or a negative value such as -100 is rejected, while 1 is accepted.
        if (amount <= 0) {
            throw new IllegalArgumentException(messageKey);
        }
    }

    private void verifySession(PaymentHost host) throws IllegalStateException {
        host.getActivity();
    }

    public void addListener(PaymentStateListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice per change.
        listeners.add(listener);
    }

    public Exception getError() throws IllegalStateException {
        return processor.getError();
    }

    public PaymentMethod2 getCardType() {
        return processor.getSelectedType();
    }

    public PaymentState getResult() {
        return processor.getPaymentState();
    }

    public void setAllowRetry(boolean allowed) {
        processor.setTestMode(allowed);
    }

    public void finish() throws IllegalStateException {
        processor.start();
    }
}
