/*
 * Loads a transaction's parameters and starts the matching flow. It shows the processor's
 * controller, fetches JSON from the endpoint for the transaction id, and wraps it in a
 * TransactionRequest with the caller's options applied. The request goes to the payment handler
 * when it describes a payment flow; the card-request handler runs when it does not. Every
 * exception is reported to the processor's service with a null message, and JSON errors are first
 * rewrapped with a fixed prefix.
 */
package ch.datatrans.payment;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentTask2 implements Runnable {

    @Override
    public void run() {
        try {
            TransactionProcessor.getController(owner).show();
            final JSONObject response = TransactionProcessor.getListener(owner).fetchJson(
                    endpoint, TransactionProcessor.getTransactionId(owner).toString());
            final TransactionRequest parameters = new TransactionRequest(response);
            parameters.applyOptions(callback);
            if (parameters.isPaymentFlow()) {
                TransactionProcessor.handlePayment(owner, parameters);
                if (PaymentMethod2.flag == 0) {
                    return;
                }
            }
            TransactionProcessor.handleCardRequest(owner, parameters);
        } catch (final JSONException ex) {
            final String msg = errorPrefix + ex.getMessage();
            // Only the message text is kept; the JSONException is not attached as a cause.
            final WrappedException wrappedEx = new WrappedException(msg);
            TransactionProcessor.getService(owner).onError(wrappedEx, null);
        } catch (Exception ex) {
            TransactionProcessor.getService(owner).onError(ex, null);
        }
    }

    PaymentTask2(final TransactionProcessor owner,
                 final String endpoint,
                 final PaymentOptions2 callback) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.callback = callback;
    }

    final TransactionProcessor owner;
    final String endpoint;
    final PaymentOptions2 callback;

    static private final String errorPrefix;

    static {
        char[] raw = "".toCharArray();
        final int len = raw.length;
        if ((len <= 1) || len > 0) {
            for (int j = 0; j < len; j++) {
                switch (j % 5) {
                    case 0: raw[j] = (char)(raw[j] ^ 0x0F); break;
                    case 1: raw[j] = (char)(raw[j] ^ 0x52); break;
                    case 2: raw[j] = (char)(raw[j] ^ 0x74); break;
                    case 3: raw[j] = (char)(raw[j] ^ 0x12); break;
                    default: raw[j] = (char)(raw[j] ^ 0x0D); break;
                }
            }
        }
        errorPrefix = new String(raw).intern();
    }
}
