/*
 * Drives a single-method payment for PaymentMethod2.PAYPAL and relays its outcome. When the
 * external process for that method is available on the activity, createPayPalPayment builds a URL
 * query and launches it through an ExternalProcessController, with this object as listener.
 * Otherwise startFlow builds a signed request and runs it through a TokenPaymentCallback. Both
 * paths report back through the listener methods, which hide the handler's indicator, store the
 * returned transaction id and forward to the PaymentCallbacks. The static accessors let companion
 * tasks read and set that shared state.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

class PaymentController3 implements Resettable, PaymentErrorListener, ExternalProcessListener {

    /**
     * Filled by the static block; by usage, index 0 is the fallback version name, index 1 the
     * logged error and index 2 the message for a missing merchant id.
     */
    private static final String[] lookupStrings;
    private final GooglePayListener client;
    private final PaymentHost session;
    /**
     * Last transaction reference seen: sent with each outgoing request and replaced by each result
     * or error callback and by setTransactionId; cancellation leaves it unchanged.
     */
    private String transactionId;
    /**
     * Receives each outcome produced here: errors, delivered card methods, status updates and
     * cancellations.
     */
    private PaymentCallbacks errorHandler;
    private final GooglePayHandler callbacks;
    /**
     * Set only by startFlow, so reset() does nothing until the fallback flow has run at least
     * once.
     */
    private TokenPaymentCallback activeFlow;

    // XOR-decodes the string constants into lookupStrings.
    static {
        String[] values = new String[3];
        String encoded = "";
        // stage and slot route each decoded value: the first pass stores into slot 0, the second
        // into slot 1, and the third into slot 2 before leaving the outer loop.
        int stage = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each character is XORed with one of five key values chosen by its
                        // position modulo 5, so the key repeats every five characters.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 45 : 120 : 81 : 30 : 25));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    if (stage != 0) {
                        if (stage == 1) {
                            values[slot] = decoded;
                            break outer;
                        }
                        values[slot] = decoded;
                        encoded = "";
                        stage = 0;
                        slot = 1;
                    } else {
                        values[slot] = decoded;
                        encoded = "";
                        slot = 2;
                        stage = 1;
                    }
                    break;
                }
                pending = 1;
            }
        }
        lookupStrings = values;
    }

    PaymentController3(PaymentHost session, GooglePayListener client, GooglePayHandler callbacks, PaymentCallbacks errorHandler) {
        this.session = session;
        this.client = client;
        this.callbacks = callbacks;
        this.errorHandler = errorHandler;
    }

    private void processPayPal(Payment payment, PaymentOptions2 options, ReturnUrls urls) {
        // Falls back to the in-SDK flow when the external process for the method is not available
        // on the current activity; otherwise it hands off to that process.
        if (!ExternalProcessController.isExternalAvailable(new PaymentMethodItem(PaymentMethod2.PAYPAL).getPaymentMethod(), session.getActivity())) {
            startFlow(payment, options, urls);
        } else {
            createPayPalPayment(payment, options, urls);
        }
    }

    private static String readVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            DebugLog.logErrorMessage(lookupStrings[1]);
            return lookupStrings[0];
        }
    }

    /**
     * The reference is stored before forwarding, so getTransactionId already returns the failed
     * transaction's id while the error handler runs.
     */
    private void handleError(Exception exception, String reference) {
        callbacks.hide();
        transactionId = reference;
        errorHandler.onError(exception, reference);
    }

    /**
     * Builds the Handler on the main Looper, so it can be called from a background thread; it
     * returns before the MessageTask runs.
     */
    static void runOnMainThread(Context context, String message) {
        MessageTask task = new MessageTask(message, context);
        new Handler(Looper.getMainLooper()).post(task);
    }

    private void createPayPalPayment(Payment payment, PaymentOptions2 options, ReturnUrls urls) {
        // A null merchant id ends the attempt without launching anything and reports a
        // PaymentException with code -1 and the method, together with the current transaction id.
        if (options.getMerchantId() != null) {
            List<PaymentMethodItem> methods = Collections.singletonList(new PaymentMethodItem(PaymentMethod2.PAYPAL));
            // The URL the external process opens carries the same single-method list and the
            // current transaction id.
            String url = client.buildUrlQuery(payment, options, methods, transactionId);
            ExternalProcessController.create(session.getActivity(), this, urls)
                    .launchRelay(url);
        } else {
            errorHandler.onError(new PaymentException(lookupStrings[2], -1, PaymentMethod2.PAYPAL), transactionId);
        }
    }

    /**
     * Card data that UrlEncoder parses into a CardMethod is delivered with the token; with no card
     * data, or data that parses to null, only a status update for the token is reported.
     */
    private void handleResult(ProcessResult result) {
        callbacks.hide();
        transactionId = result.getToken();
        if (result.getCardData() != null) {
            CardMethod method = UrlEncoder.parseCardMethod(result);
            if (method != null) {
                errorHandler.deliver(transactionId, method);
                return;
            }
        }
        errorHandler.onStatusUpdated(transactionId);
    }

    /**
     * Unlike the result and error paths, this keeps the stored transaction id and reports that id
     * as cancelled.
     */
    private void cancelFlow() {
        callbacks.hide();
        errorHandler.onSessionCancelled(transactionId);
    }

    private void startFlow(Payment payment, PaymentOptions2 options, ReturnUrls urls) {
        // Kept in a field so reset() can reach it later; a second fallback run replaces the
        // earlier flow.
        activeFlow = new TokenPaymentCallback(
                session, urls, callbacks, this
        );
        PaymentMethodItem methodData = new PaymentMethodItem(PaymentMethod2.PAYPAL);
        List<PaymentMethodItem> methods = Collections.singletonList(methodData);
        SignedRequest request = client.buildSignedRequest(payment, options, methods, transactionId, null);
        Runnable task = activeFlow.buildRunnable(methodData, request);
        // Runs synchronously on the calling thread, so its callbacks can arrive before startFlow
        // returns.
        task.run();
    }

    @Override
    public void onCancel() {
        cancelFlow();
    }

    @Override
    public void reset() {
        if (activeFlow != null) {
            activeFlow.reset();
        }
    }

    /**
     * Completion is reported the same way as a cancel: the indicator is hidden and
     * onSessionCancelled is called with the stored id.
     */
    @Override
    public void onComplete() {
        cancelFlow();
    }

    @Override
    public void onFailure(Exception error, String transactionId) {
        handleError(error, transactionId);
    }

    /**
     * onResult and onResponse share handleResult, so both listener paths deliver the same way.
     */
    @Override
    public void onResult(ProcessResult result) {
        handleResult(result);
    }

    @Override
    public void onResponse(ProcessResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Exception error, String transactionId) {
        handleError(error, transactionId);
    }

    Runnable buildStartTask(Payment payment, PaymentOptions2 options, ReturnUrls urls) {
        return new StartPaymentTask(this, payment, options, urls);
    }

    static GooglePayHandler getCallbacks(PaymentController3 self) {
        return self.callbacks;
    }

    /**
     * Returns the assigned value, so a caller can store the id and use it in one expression.
     */
    static String setTransactionId(PaymentController3 self, String value) {
        return self.transactionId = value;
    }

    /**
     * Lets companion tasks reach the private availability check and the branch that follows it.
     */
    static void startPaymentOn(PaymentController3 self, Payment payment, PaymentOptions2 options, ReturnUrls urls) {
        self.processPayPal(payment, options, urls);
    }

    static GooglePayListener getClient(PaymentController3 self) {
        return self.client;
    }

    static String getVersionName(Context context) {
        return readVersionName(context);
    }

    static PaymentHost getSession(PaymentController3 self) {
        return self.session;
    }

    static String getTransactionId(PaymentController3 self) {
        return self.transactionId;
    }

    static PaymentCallbacks getErrorHandler(PaymentController3 self) {
        return self.errorHandler;
    }
}
