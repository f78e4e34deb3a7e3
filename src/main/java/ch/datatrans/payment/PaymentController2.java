/*
 * Drives a payment through the PaymentFragment SDK session and turns its ResultCode into calls on
 * the PaymentFailureListener. createPaymentTask and createTokenTask clear lastToken and return
 * task objects that work on this controller through the static accessors below, setting fields
 * such as processing, resultPending, transactionId and lastToken. When the SDK calls onResult,
 * processing is cleared, the progress handler is dismissed and the outcome is either reported or
 * starts follow-up work.
 */
package ch.datatrans.payment;

import android.app.Activity;

import ch.melrivel.payment.sdk.PaymentCallback;
import ch.melrivel.payment.sdk.PaymentFragment;
import ch.melrivel.payment.sdk.ResultCode;

import java.util.concurrent.ExecutorService;

class PaymentController2 implements PaymentCallback {

    /**
     * Message text for the PaymentException built for unmapped result codes.
     */
    private static final String tag = decode("");
    final Activity activity;
    String lastToken = null;
    private final ExecutorService executor;
    final PaymentFailureListener callback;
    final GooglePayHandler progress;
    /**
     * Shared with the task classes via setProcessing and isProcessing; onResult resets it to false
     * on every result.
     */
    boolean processing;
    private String transactionId;
    /**
     * When true, a successful result is reported at once with lastToken instead of launching
     * another task.
     */
    boolean resultPending;
    final PaymentFragment sdkSession;
    final GooglePayListener client;
    final PaymentOptions2 settings;

    // Strings are stored XOR-encoded with a rolling five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            char value = chars[index];
            switch (index % 5) {
                case 0: {
                    value ^= 35;
                    break;
                }
                case 1: {
                    value ^= 85;
                    break;
                }
                case 2: {
                    value ^= 109;
                    break;
                }
                case 3: {
                    value ^= 29;
                    break;
                }
                default: {
                    value ^= 91;
                    break;
                }
            }
            chars[index] = value;
            index++;
        } while (index < length);
        return new String(chars).intern();
    }

    PaymentController2(Activity _activity, ExecutorService _taskExecutor, GooglePayListener _client,
                       GooglePayHandler _progress, PaymentOptions2 _options,
                       PaymentFailureListener _callback) {
        this.activity = _activity;
        this.executor = _taskExecutor;
        this.client = _client;
        this.progress = _progress;
        this.settings = _options;
        this.callback = _callback;

        // The SDK session is fixed at construction, so a config that appears in settings later
        // does not affect it.
        if (settings.getMelrivelConfig() != null) {
            this.sdkSession = PaymentFragment.newInstance(settings.getMelrivelConfig());
        } else {
            this.sdkSession = new PaymentFragment();
        }
    }

    /**
     * Reached only from onResult case 1: either hands lastToken to onStatusUpdated right away or
     * queues a LaunchTask on the executor, whose outcome arrives later.
     */
    private void deliverOrStart() {
        if (this.resultPending) {
            callback.onStatusUpdated(lastToken);
        } else {
            executeAsync();
        }
    }

    private void executeAsync() {
        final LaunchTask launchTask = new LaunchTask(this);
        executor.execute(launchTask);

    }

    @Override
    public void onResult(ResultCode _code) {
        this.processing = false;
        this.progress.dismiss();
        // ResultSwitchMap maps the code's ordinal to a case number; case 2 reports a failure with
        // no exception but the current lastToken, case 3 passes a SuccessResult with no token, and
        // any other code becomes a PaymentException carrying the ordinal and MELRIVEL.
        switch(ResultSwitchMap.ordinalMap[_code.ordinal()]) {
            case 1:
                deliverOrStart();
                break;
            case 2:
                callback.onFailure(null, lastToken);
                break;
            case 3:
                callback.onFailure(new SuccessResult(), null);
                break;
            default:
                final PaymentException exception = new PaymentException(tag,
                        _code.ordinal(), PaymentMethod2.MELRIVEL);
                callback.onFailure(exception, lastToken);
        }
    }

    Runnable createPaymentTask(Payment _payment) {
        // Clearing first ensures a token from an earlier run is not passed to the listener if this
        // run ends before setting a new one.
        this.lastToken = null;
        return new MelrivelPaymentTask(this, _payment);
    }

    Runnable createTokenTask(String _request) {
        this.lastToken = null;
        return new MelrivelStartTask(this, _request);
    }

    static GooglePayHandler getProgress(PaymentController2 _base) {
        return _base.progress;
    }

    /**
     * Each setter returns the value it stored, so a task can assign and use the value in one
     * expression.
     */
    static String setTransactionId(PaymentController2 _base, String _transactionId) {
        _base.transactionId = _transactionId;
        return _transactionId;
    }

    static boolean setProcessing(PaymentController2 _base, boolean _processing) {
        _base.processing = _processing;
        return _processing;
    }

    static String setLastToken(PaymentController2 _base, String _request) {
        _base.lastToken = _request;
        return _request;
    }

    static boolean isProcessing(PaymentController2 _base) {
        return _base.processing;
    }

    static boolean setResultPending(PaymentController2 _base, boolean _pending) {
        _base.resultPending = _pending;
        return _pending;
    }

    static PaymentOptions2 getSettings(PaymentController2 _base) {
        return _base.settings;
    }

    static GooglePayListener getClient(PaymentController2 _base) {
        return _base.client;
    }

    static Activity getActivity(PaymentController2 _base) {
        return _base.activity;
    }

    static PaymentFragment getSdkSession(PaymentController2 _base) {
        return _base.sdkSession;
    }

    static String getLastToken(PaymentController2 _base) {
        return _base.lastToken;
    }

    static PaymentFailureListener getCallback(PaymentController2 _base) {
        return _base.callback;
    }

    static String getTransactionId(PaymentController2 _base) {
        return _base.transactionId;
    }
}
