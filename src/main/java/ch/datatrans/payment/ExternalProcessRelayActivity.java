/*
 * Relays two external flows for a payment: a browser Custom Tab opened from a URL extra, and a
 * Google Pay sheet started from a GooglePayConfig and a Payment passed as intent extras. onCreate
 * starts Google Pay when a config extra is present and no payment has been started yet. Otherwise
 * onResume opens the Custom Tab on the first resume and cancels and finishes on a later one. A
 * result URI arriving through onNewIntent goes to ExternalProcessController.complete, and Google
 * Pay outcomes arrive in onActivityResult under request code 111 and go to GooglePayController.
 * The paymentStarted and browserLaunched flags are saved and restored across recreation, so a
 * recreated activity does not launch either flow again.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalProcessRelayActivity extends Activity {

    /**
     * Intent extra key for the GooglePayConfig read in onCreate; assigned in the static
     * initializer.
     */
    static String configExtra;

    /**
     * Intent extra key for the Payment handed to startGooglePay.
     */
    static String paymentExtra;

    /**
     * Intent extra key for the test-mode flag, which defaults to true when the extra is absent.
     */
    static String testModeExtra;

    /**
     * Bundle keys under which onSaveInstanceState stores the two flags and onCreate reads them
     * back.
     */
    private static String browserOpenedKey;

    private static String paymentStartedKey;

    /**
     * Texts used by position: slots 0 to 2 build the token string, 3 and 4 form the JSON path, 5
     * and 6 are log texts, and 7 is the URL extra key.
     */
    private static final String[] strings;

    /**
     * Set just before the Custom Tab is launched, so that the next onResume finishes the relay
     * instead of opening the tab again.
     */
    private boolean browserLaunched = false;

    /**
     * Set once Google Pay has been requested; it keeps onCreate from requesting it again after
     * recreation and makes onResume skip the browser path.
     */
    private boolean paymentStarted = false;

    private PaymentsClient paymentsClient;

    // Decodes the obfuscated string constants.
    static {
        // Fills the five key fields and the eight string slots in a fixed order. State starts at
        // 7, and states 7 to 11 assign the static keys. State -1 then reaches the default branch,
        // which fills slot 0, and cases 0 to 6 fill slots 1 to 7. Case 6 publishes the array and
        // leaves the outer loop.
        String[] values = new String[8];
        int state = 7;
        int index = 0;
        String encoded = "";
        decode:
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
                        char c = chars[pos];
                        int mod = next % 5;
                        // Each char is XORed with one of five keys, chosen by its position modulo
                        // 5.
                        chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 62 : 59 : 99 : 5 : 50));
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
                    // After every char has been transformed, the text is interned and the switch
                    // stores it in the field or slot for the current state.
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            values[index] = decoded;
                            encoded = "";
                            index = 2;
                            state = 1;
                            break;
                        case 1:
                            values[index] = decoded;
                            encoded = "";
                            index = 3;
                            state = 2;
                            break;
                        case 2:
                            values[index] = decoded;
                            encoded = "";
                            index = 4;
                            state = 3;
                            break;
                        case 3:
                            values[index] = decoded;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            values[index] = decoded;
                            encoded = "";
                            index = 6;
                            state = 5;
                            break;
                        case 5:
                            values[index] = decoded;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            values[index] = decoded;
                            strings = values;
                            break decode;
                        case 7:
                            configExtra = decoded;
                            encoded = "";
                            state = 8;
                            break;
                        case 8:
                            paymentExtra = decoded;
                            state = 9;
                            encoded = "";
                            break;
                        case 9:
                            testModeExtra = decoded;
                            state = 10;
                            encoded = "";
                            break;
                        case 10:
                            browserOpenedKey = decoded;
                            state = 11;
                            encoded = "";
                            break;
                        case 11:
                            paymentStartedKey = decoded;
                            state = -1;
                            encoded = "";
                            break;
                        default:
                            values[index] = decoded;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are restored before the extras are read, so a recreated activity whose payment
        // was already started does not start Google Pay again.
        if (savedInstanceState != null) {
            paymentStarted = savedInstanceState.getBoolean(paymentStartedKey, false);
            browserLaunched = savedInstanceState.getBoolean(browserOpenedKey, false);
        }
        final GooglePayConfig config = getIntent().getParcelableExtra(configExtra);
        // Without a config extra, nothing starts here and the browser path in onResume takes over.
        if (!paymentStarted && config != null) {
            startGooglePay(getIntent().getParcelableExtra(paymentExtra),
                    config, getIntent().getBooleanExtra(testModeExtra, true));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A redirect back into this activity carries the result as its data URI; a missing or
        // empty URI is ignored and the activity stays open.
        if (hasData(intent)) {
            ExternalProcessController.complete(getDataString(intent));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once Google Pay is running it owns the flow, and an activity that is already finishing
        // must not open the browser.
        if (paymentStarted || isFinishing()) {
            return;
        }
        final Intent intent = getIntent();
        // The first resume opens the Custom Tab. A resume with browserLaunched already true means
        // the user came back without a result through onNewIntent, so the process is cancelled.
        if (!browserLaunched) {
            handleIntent(intent);
            if (PaymentMethod2.flag == 0) {
                return;
            }
        }
        finishRelay();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both flags are persisted so that onCreate can restore them after the system recreates
        // the activity.
        outState.putBoolean(paymentStartedKey, paymentStarted);
        outState.putBoolean(browserOpenedKey, browserLaunched);
    }

    private void handleIntent(Intent intent) {
        final String url = getUrlExtra(intent);
        // With no URL extra there is nothing to open, so the external process is cancelled
        // straight away.
        if (url == null) {
            DebugLog.logWarningMessage(strings[5]);
            ExternalProcessController.cancel();
        } else {
            // BrowserResolver chooses a browser package for the URL; it is logged and then pinned
            // on the Custom Tab intent.
            final String packageName = BrowserResolver.resolve(this, url);
            DebugLog.trace(strings[6] + packageName);
            openCustomTab(url, packageName);
        }
    }

    private void openCustomTab(String url, String browserPackage) {
        // Set before launching so that the resume following the tab's return takes the finish path
        // in onResume.
        browserLaunched = true;
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage(browserPackage);
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    private void finishRelay() {
        // Cancels the external process before finishing, so the controller learns that no result
        // came back.
        ExternalProcessController.cancel();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111 matches the request code passed to resolveTask in startGooglePay. For any other
        // request code the activity only finishes.
        if (requestCode == 111) {
            Status status;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);

                    // A successful result without PaymentData is reported through notifyResult
                    // with Activity.RESULT_OK, and the activity finishes at once.
                    if (paymentData == null) {
                        GooglePayController.notifyResult(Activity.RESULT_OK);
                        finish();
                        return;
                    }
                    String json = paymentData.toJson();
                    // The token string from extractToken, which is null if the JSON could not be
                    // read, is passed to GooglePayController.start.
                    GooglePayController.start(extractToken(json));
                    if (PaymentMethod2.flag == 0) {
                        break;
                    }
                case Activity.RESULT_CANCELED:
                    GooglePayController.cancel();
                    if (PaymentMethod2.flag == 0) {
                        break;
                    }
                    // When the intent carries no Status, -1 is reported as the code.
                    status = AutoResolveHelper.getStatusFromIntent(data);
                    GooglePayController.notifyResult(status != null ? status.getStatusCode() : -1);
                    break;
                // An error from the Google Pay sheet reports the Status code from the intent, or
                // -1 when there is none.
                case AutoResolveHelper.RESULT_ERROR:
                    status = AutoResolveHelper.getStatusFromIntent(data);
                    GooglePayController.notifyResult(status != null ? status.getStatusCode() : -1);
                    break;
                default:
            }
        }
        finish();
    }

    /**
     * Reads the object at strings[4], then the object at strings[3] inside it, then the string at
     * strings[1], and wraps that value between strings[0] and strings[2]. A missing key or
     * malformed JSON prints the trace and returns null.
     */
    private String extractToken(String paymentData) {
        String tokenizationData = null;
        try {
            JSONObject jsonObject = new JSONObject(paymentData);

            JSONObject response = jsonObject.getJSONObject(strings[4]);
            JSONObject data = response.getJSONObject(strings[3]);
            String token = data.getString(strings[1]);

            tokenizationData = strings[0] + token + strings[2];
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            tokenizationData = null;
        }

        return tokenizationData;
    }

    private void startGooglePay(Payment payment, GooglePayConfig googleConfig, boolean testMode) {
        try {
            // The builder turns the config and the payment into request JSON, which
            // PaymentDataRequest.fromJson parses back into a request object.
            GooglePayRequestBuilder builder = new GooglePayRequestBuilder(googleConfig);

            PaymentDataRequest request = PaymentDataRequest.fromJson(
                    builder.buildPaymentDataRequest(payment).toString());

            try {
                paymentsClient = builder.createPaymentsClient(this, testMode);
                // Set before the sheet opens, and set even when the request is null, so that
                // onResume and recreation both skip relaunching.
                paymentStarted = true;

                if (request != null) {
                    // resolveTask shows the sheet and delivers its outcome to onActivityResult
                    // with request code 111.
                    AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, 111);
                }
            } catch (RuntimeException jsonException) {
                throw jsonException;
            }

        } catch (JSONException jsonException) {
            // If the request JSON cannot be built, the failure is reported through notifyResult
            // with RESULT_OK and the activity finishes without showing the sheet.
            jsonException.printStackTrace();
            GooglePayController.notifyResult(Activity.RESULT_OK);
            finish();
        }
    }

    private String getUrlExtra(Intent intent) {
        return intent.getStringExtra(strings[7]);
    }

    private String getDataString(Intent intent) {
        final Uri data = intent.getData();
        return data != null ? data.toString() : null;
    }

    private boolean hasData(Intent intent) {
        // A null URI and an empty URI string both count as no data.
        return !TextUtils.isEmpty(getDataString(intent));
    }
}
