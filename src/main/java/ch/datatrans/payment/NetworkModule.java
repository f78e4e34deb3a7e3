/*
 * Asks Google Pay whether the user can pay and reports the answer through a ReadyCallback.
 * checkReadyToPay builds a JSON request from the builder's base request plus a one-element list
 * holding the card payment method. It turns this into an IsReadyToPayRequest and starts an
 * asynchronous isReadyToPay call on a payments client made for the stored activity and test-mode
 * flag. The static onReadyResult gives package code access to handleReadyResult, which unwraps a
 * finished task. Each failure the code catches answers false instead of throwing.
 */
package ch.datatrans.payment;

import android.app.Activity;

import com.google.android.gms.wallet.IsReadyToPayRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkModule {

    private final Activity activity;
    private final boolean testMode;
    private final GooglePayRequestBuilder requestBuilder;

    public NetworkModule(final GooglePayConfig config,
                         final Activity activity,
                         final boolean testMode) {
        this.requestBuilder = new GooglePayRequestBuilder(config);
        this.activity = activity;
        this.testMode = testMode;
    }

    private JSONObject buildIsReadyToPayRequest() throws JSONException {
        final JSONObject json = requestBuilder.buildBaseRequest();
        final JSONArray allowedPaymentMethods = new JSONArray();
        allowedPaymentMethods.put(requestBuilder.buildCardPaymentMethod());
        // Stores the list under the key held in messages[1]; the array is filled in the static
        // block below.
        json.put(messages[1], allowedPaymentMethods);
        return json;
    }

    private void handleReadyResult(final com.google.android.gms.tasks.Task<Boolean> task,
                                   ReadyCallback callback) {
        try {
            // getResult with ApiException.class rethrows a failed task's ApiException as that
            // checked type, so a Google Play services status error lands in the catch below.
            final boolean result =
                    task.getResult(com.google.android.gms.common.api.ApiException.class);
            callback.onResult(result);
        } catch (com.google.android.gms.common.api.ApiException ex) {
            // Logs the prefix from messages[0] followed by the status code as text, then reports
            // the user as not ready.
            final String msg = messages[0] + ex.getStatusCode() + "";
            DebugLog.logErrorMessage(msg);
            callback.onResult(false);
        }
    }

    public void checkReadyToPay(final ReadyCallback callback) {
        try {
            final String json = buildIsReadyToPayRequest().toString();
            final IsReadyToPayRequest req = IsReadyToPayRequest.fromJson(json);
            // A null parse result counts as not ready and is answered at once, on the calling
            // thread.
            if (req == null) {
                callback.onResult(false);
                return;
            }
            // The cast narrows the task to Boolean results. On this path the callback is answered
            // later, when the completion listener fires, not during this call.
            final com.google.android.gms.tasks.Task<Boolean> task = (com.google.android.gms.tasks.Task<Boolean>) requestBuilder
                    .createPaymentsClient(activity, testMode).isReadyToPay(req);
            task.addOnCompleteListener(new ReadyToPayCompleteListener(this, callback));
        } catch (JSONException ex) {
            ex.printStackTrace();
            callback.onResult(false);
        }
    }

    static void onReadyResult(NetworkModule module, com.google.android.gms.tasks.Task task,
                              ReadyCallback callback) {
        module.handleReadyResult(task, callback);
    }

    /**
     * Two strings: [0] prefixes the status-code log and [1] is the JSON key for the allowed
     * payment methods list.
     */
    static private final String[] messages;

    static {
        int mask = -1;
        String[] parts = new String[2];
        String part = "";
        int i = 0;
        boolean done = false;
        // Runs exactly twice. The first pass takes the default branch (mask -1), stores parts[0]
        // and sets mask 0 and i 1. The second pass takes case 0, stores parts[1] and ends the
        // loop.
        do {
            char[] raw = part.toCharArray();
            final int len = raw.length;
            if ((len <= 1) || len > 0) {
                for (int j = 0; j < len; j++) {
                    switch (j % 5) {
                        case 0: raw[j] = (char)(raw[j] ^ 0x7B); break;
                        case 1: raw[j] = (char)(raw[j] ^ 0x7D); break;
                        case 2: raw[j] = (char)(raw[j] ^ 0x4F); break;
                        case 3: raw[j] = (char)(raw[j] ^ 0x6D); break;
                        default: raw[j] = (char)(raw[j] ^ 0x34); break;
                    }
                }
            }
            String res = new String(raw).intern();
            switch (mask) {
                case 0: { parts[i] = res; done = true; break; }
                default: { parts[i] = res; mask = 0; part = ""; i = 1; break; }
            }
        } while (!done);
        messages = parts;
    }
}
