/*
 * Holds the shared state for starting a payment. The context, client, handler, listener group and
 * test flag are fixed at construction, while the payment, the pending task and the last reference
 * can change. create() records the payment and returns a PaymentStarterTask bound to this starter.
 * The static accessors give read access to the fields.
 */
package ch.datatrans.payment;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

class PaymentStarter {

    private static final String messageTag;

    private final ExecutorService executor;
    private final Context context;
    private final boolean testMode;
    private final CompositeListener listeners;
    private final GooglePayListener client;
    private final GooglePayHandler handler;
    /**
     * Read back through the static accessors; within this class only create() assigns any of
     * these, and it sets only payment.
     */
    private Runnable pendingTask;
    private Payment payment;
    private String lastReference;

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
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 118 : 63 : 32 : 70 : 57));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = next;
            } while (length > index);
        }
        messageTag = new String(chars).intern();
    }

    PaymentStarter(ExecutorService executor, Context context, GooglePayListener client,
                   GooglePayHandler handler, PaymentOptions options, boolean testMode,
                   CompositeListener listeners) {
        this.executor = executor;
        this.context = context;
        this.client = client;
        this.handler = handler;
        this.testMode = testMode;
        this.listeners = listeners;
    }

    /**
     * Each call overwrites the stored payment, so the starter holds only the most recent one even
     * while earlier tasks are still to run.
     */
    Runnable create(Payment payment) {
        this.payment = payment;
        return new PaymentStarterTask(this, payment);
    }

    static String getLastReference(PaymentStarter starter) {
        return starter.lastReference;
    }

    static CompositeListener getCompositeListener(PaymentStarter starter) {
        return starter.listeners;
    }

    static Runnable getPendingTask(PaymentStarter starter) {
        return starter.pendingTask;
    }

    static PaymentOptions getOptions(PaymentStarter starter) {
        Objects.requireNonNull(starter);
        return null;
    }

    static Context getContext(PaymentStarter starter) {
        return starter.context;
    }

    static boolean isTestMode(PaymentStarter starter) {
        return starter.testMode;
    }
}
