/*
 * Runs one external web payment at a time through a static singleton. create installs the instance
 * and refuses a second. complete and cancel act on the instance and then clear it, while the
 * PaymentErrorListener callbacks clear it before forwarding to the ExternalProcessListener.
 * launchRelay starts ExternalProcessRelayActivity with the web URL, and the returned string comes
 * back through complete, where a UrlResultHandler built from the return URLs validates it before
 * reporting. Each create must be ended by complete, cancel or a callback, or the next create
 * throws.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;

class ExternalProcessController implements PaymentErrorListener {
    /**
     * The single active controller; non-null from create until complete, cancel or one of the
     * listener callbacks clears it.
     */
    private static ExternalProcessController instance;

    /**
     * The intent extra name under which launchRelay passes the web URL; package-visible so other
     * package classes can use the same key.
     */
    static final String EXTRA_KEY;

    private static final String[] MESSAGES;

    private final Activity activity;
    private final ExternalProcessListener listener;
    private final UrlResultHandler relayHandler;

    // decodes the obfuscated string constants
    static {
        // Six message slots. Because step starts at 5, the first decoded string goes to the local
        // extraKey instead of a slot.
        String[] strings = new String[6];
        int slot = 0;
        // Trace: step 5 stores extraKey and moves to -1; -1 falls to the final else and fills slot
        // 0; steps 0 to 3 fill slots 1 to 4; step 4 fills slot 5 and publishes MESSAGES.
        int step = 5;
        String encoded = "";
        String extraKey = null;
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
                        // modulo 5.
                        chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 32 : 5 : 78 : 114 : 64));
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
                                        MESSAGES = strings;
                                        break decoding;
                                    }
                                    if (step == 5) {
                                        extraKey = decoded;
                                        step = -1;
                                        encoded = "";
                                        break;
                                    }
                                    strings[slot] = decoded;
                                    encoded = "";
                                    step = 0;
                                    slot = 1;
                                } else {
                                    strings[slot] = decoded;
                                    encoded = "";
                                    step = 4;
                                    slot = 5;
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
                    // This break leaves only the inner loop, so the outer loop restarts on the
                    // next encoded string with index back at 0.
                    break;
                }
                pending = 1;
            }
        }
        // Assigned once from the local after the loop has finished.
        EXTRA_KEY = extraKey;
    }

    private ExternalProcessController(Activity activity, ExternalProcessListener listener, ReturnUrls returnUrls) {
        this.activity = activity;
        this.listener = listener;
        // The handler is given this controller as its PaymentErrorListener.
        relayHandler = new UrlResultHandler(returnUrls, this);
    }

    /**
     * Throws IllegalStateException while a controller is still active; the previous one must first
     * end through complete, cancel or a callback.
     */
    static ExternalProcessController create(Activity activity, ExternalProcessListener listener, ReturnUrls returnUrls) {
        if (instance != null) {
            throw new IllegalStateException(MESSAGES[0]);
        }
        instance = new ExternalProcessController(activity, listener, returnUrls);
        return instance;
    }

    /**
     * handleResult runs before the instance is cleared, so if it throws, the exception propagates
     * and instance stays set.
     */
    static void complete(String result) {
        checkInstance();
        instance.handleResult(result);
        instance = null;
    }

    /**
     * Requires both EXTERNAL_WEB_PROCESS support and a browser; for example, support true with
     * browser false returns false. Both values are traced whatever the outcome.
     */
    static boolean isExternalAvailable(PaymentMethod2 paymentMethod, Activity activity) {
        boolean support = paymentMethod.supports(ProcessMode.EXTERNAL_WEB_PROCESS);
        boolean browser = BrowserResolver.hasBrowser(activity);
        DebugLog.trace(MESSAGES[5] + paymentMethod + MESSAGES[4] + support + MESSAGES[3] + browser);
        return support && browser;
    }

    /**
     * Reports a cancel to the listener and then clears the instance; throws if none is active.
     */
    static void cancel() {
        checkInstance();
        instance.notifyDone();
        instance = null;
    }

    private static void checkInstance() {
        if (instance == null) {
            throw new IllegalStateException(MESSAGES[2]);
        }
    }

    /**
     * A null result, or one the handler rejects, throws with the raw result appended to the
     * message; only a validated result reaches report.
     */
    private void handleResult(String result) {
        if (result != null && relayHandler.validate(result)) {
            relayHandler.report(result);
            return;
        }
        throw new IllegalStateException(MESSAGES[1] + result);
    }

    /**
     * Clears the singleton before notifying, so a listener that calls create from inside onCancel
     * does not hit the active-instance check.
     */
    @Override
    public void onComplete() {
        instance = null;
        listener.onCancel();
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses a relay activity already at the top of the task, which then
     * receives the intent in onNewIntent instead of a new instance being created.
     */
    void launchRelay(String webURL) {
        Intent intent = new Intent(activity, ExternalProcessRelayActivity.class);
        intent.putExtra(EXTRA_KEY, webURL);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onResponse(ProcessResult success) {
        instance = null;
        listener.onResult(success);
    }

    @Override
    public void onError(Exception exception, String raw) {
        instance = null;
        listener.onFailure(exception, raw);
    }

    private void notifyDone() {
        listener.onCancel();
    }
}
