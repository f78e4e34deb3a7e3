/*
 * Holds the state of one Google Pay attempt behind a static singleton. create installs it and
 * rejects a second, while cancel, notifyResult and start each require it, act, and clear it. start
 * queues a TokenFetchTask on the executor, so work goes on asynchronously after instance is
 * already null. The static accessors that take a controller let helpers built with it, such as
 * TokenFetchTask, StartTask and CancelTask, read and set its private state, and setInstance can
 * reinstall a controller. Errors and cancels reach CombinedCallback together with the current
 * token.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

class GooglePayController {
    private static GooglePayController instance;
    private static final String[] STRINGS;

    private final ExecutorService executor;
    private final Activity activity;
    private final GooglePayListener paymentCallback;
    private final GooglePayHandler webCallback;
    private final GooglePayConfig config;
    /**
     * Forwarded unchanged as a boolean intent extra by startRelayActivity.
     */
    private final boolean flag;
    private final CombinedCallback callback;
    /**
     * The last task handed to the executor by startTask, read back through getPendingTask.
     */
    private Runnable pendingTask;
    /**
     * Null until setToken runs; it is sent with every error and cancel reported to callback.
     */
    private String token;
    /**
     * Set by createStartTask; startRelayActivity sends it as an extra, so it is null there unless
     * createStartTask ran first.
     */
    private Payment payment;

    // decodes the obfuscated string constants
    static {
        // Six slots: step -1 fills slot 0 through the final else, steps 0 to 3 fill slots 1 to 4,
        // and step 4 fills slot 5 and publishes STRINGS.
        String[] strings = new String[6];
        String encoded = "";
        int step = -1;
        int slot = 0;
        decoding:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int position = index;
                    while (true) {
                        char ch = chars[index];
                        int keyIndex = position % 5;
                        // XORs each character with one of five fixed key values chosen by position
                        // modulo 5; position 6, for instance, uses key index 1.
                        chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 16 : 40 : 61 : 65 : 91));
                        position++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = position;
                    pending = 0;
                    continue;
                }
                if (length <= index) {
                    String decoded = new String(chars).intern();
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step != 3) {
                                    if (step == 4) {
                                        strings[slot] = decoded;
                                        STRINGS = strings;
                                        break decoding;
                                    }
                                    strings[slot] = decoded;
                                    encoded = "";
                                    step = 0;
                                    slot = 1;
                                } else {
                                    strings[slot] = decoded;
                                    slot = 5;
                                    encoded = "";
                                    step = 4;
                                }
                            } else {
                                strings[slot] = decoded;
                                encoded = "";
                                slot = 4;
                                step = 3;
                            }
                        } else {
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 3;
                            step = 2;
                        }
                    } else {
                        strings[slot] = decoded;
                        encoded = "";
                        slot = 2;
                        step = 1;
                    }
                    // Leaves only the inner loop, so decoding resumes with the next encoded
                    // string.
                    break;
                }
                pending = 1;
            }
        }
    }

    private GooglePayController(ExecutorService executor, Activity activity, GooglePayListener paymentCallback, GooglePayHandler webCallback, GooglePayConfig config, boolean flag, CombinedCallback callback) {
        this.executor = executor;
        this.activity = activity;
        this.paymentCallback = paymentCallback;
        this.webCallback = webCallback;
        this.config = config;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Throws IllegalStateException while an attempt is still active, so each attempt must be ended
     * before another is created.
     */
    static GooglePayController create(ExecutorService executor, Activity activity, GooglePayListener paymentCallback, GooglePayHandler webCallback, GooglePayConfig config, boolean flag, CombinedCallback callback) {
        if (instance != null) {
            throw new IllegalStateException(STRINGS[0]);
        }
        instance = new GooglePayController(executor, activity, paymentCallback, webCallback, config, flag, callback);
        return instance;
    }

    static void cancel() {
        checkInstance();
        instance.notifyCancel();
        instance = null;
    }

    /**
     * Wraps the int result code in a PaymentException tagged GOOGLE_PAY, reports it with the
     * current token, and then clears the singleton.
     */
    static void notifyResult(int code) {
        checkInstance();
        instance.deliverResult(code);
        instance = null;
    }

    /**
     * The singleton is cleared as soon as the task is queued; the task itself is constructed with
     * this controller.
     */
    static void start(String token) {
        checkInstance();
        instance.startTask(token);
        instance = null;
    }

    private static void checkInstance() {
        if (instance == null) {
            throw new IllegalStateException(STRINGS[5]);
        }
    }

    private void deliverResult(int code) {
        PaymentException exception = new PaymentException(STRINGS[4], code, PaymentMethod2.GOOGLE_PAY);
        callback.onError(exception, token);
    }

    /**
     * Stores the task before executing it, so getPendingTask returns it even while it runs.
     */
    private void startTask(String token) {
        pendingTask = new TokenFetchTask(this, token);
        executor.execute(pendingTask);
    }

    /**
     * Sends config, payment and flag as intent extras under three decoded keys; config and payment
     * must be types an Intent can carry.
     */
    private void startRelayActivity() {
        Intent intent = new Intent(activity, ExternalProcessRelayActivity.class);
        intent.putExtra(STRINGS[3], config);
        intent.putExtra(STRINGS[1], payment);
        intent.putExtra(STRINGS[2], flag);
        activity.startActivity(intent);
    }

    /**
     * Stores payment first so startRelayActivity and getPayment see it, then returns a StartTask
     * bound to this controller without running it.
     */
    Runnable createStartTask(Payment payment) {
        this.payment = payment;
        return new StartTask(this);
    }

    static Runnable getPendingTask(GooglePayController controller) {
        return controller.pendingTask;
    }

    /**
     * Returns the token it stored, so a caller can set and use it in one expression.
     */
    static String setToken(GooglePayController controller, String token) {
        controller.token = token;
        return token;
    }

    static GooglePayConfig getConfig(GooglePayController controller) {
        return controller.config;
    }

    static String getToken(GooglePayController controller) {
        return controller.token;
    }

    static CombinedCallback getCallback(GooglePayController controller) {
        return controller.callback;
    }

    /**
     * Reports a cancel as onFailure with a null exception and the current token.
     */
    private void notifyCancel() {
        callback.onFailure(null, token);
    }

    /**
     * Builds a CardMethod for GOOGLE_PAY with an empty alias.
     */
    private CardMethod createPaymentMethod() {
        return new CardMethod(PaymentMethod2.GOOGLE_PAY, "");
    }

    static void openRelay(GooglePayController controller) {
        controller.startRelayActivity();
    }

    static CardMethod newPaymentMethod(GooglePayController controller) {
        return controller.createPaymentMethod();
    }

    /**
     * Replaces the singleton, null included, without the check that create performs, and returns
     * the value set.
     */
    static GooglePayController setInstance(GooglePayController instance) {
        GooglePayController.instance = instance;
        return instance;
    }

    static GooglePayHandler getWebCallback(GooglePayController controller) {
        return controller.webCallback;
    }

    static Payment getPayment(GooglePayController controller) {
        return controller.payment;
    }

    static GooglePayListener getPaymentCallback(GooglePayController controller) {
        return controller.paymentCallback;
    }

    /**
     * Returns a CancelTask bound to this controller without running it.
     */
    Runnable createCancelTask() {
        return new CancelTask(this);
    }
}
