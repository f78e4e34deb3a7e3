/*
 * Fragment with no view that passes a transaction code to another app through an implicit intent
 * and reports the outcome as a ResultCode. A caller creates it with newInstance, then calls
 * startFromWeb or startFromApp. Either method stores the callback, code and activity, then adds
 * the fragment. Once the fragment is attached, onAttach runs the checks and the launch. The
 * web/app flag picks the action string, the code travels in an intent extra, and the reply comes
 * back through onActivityResult. Each reported outcome goes through finish, which calls the
 * callback and removes the fragment.
 */
package ch.melrivel.payment.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ch.datatrans.payment.PaymentMethodItem;

public class PaymentFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the environment and readEnvironment reads it back.
     */
    private static final String ENVIRONMENT_KEY;

    /**
     * Table shared by all instances; slots 0 and 1 are the two intent actions, slot 2 the intent
     * extra key and slot 3 the tag used when the fragment is added.
     */
    private static final String[] STRINGS;

    // Decodes the string table: first the environment key, then the eight entries in order
    static {
        String[] strings = new String[8];
        String environmentKey = null;
        // index picks the next step and i the slot that step fills. Starting at 7, the loop fills
        // the environment key, then slots 0 through 7 in turn. Case 6 leaves the switch with
        // break, and the break after the switch then ends the loop; every other case continues.
        int index = 7;
        int i = 0;

        String s = "";

        while (true) {
            final char[] chars = s.toCharArray();
            switch (index) {
                case 0:
                    strings[i] = intern(chars);
                    s = "";
                    i = 2;
                    index = 1;
                    continue;
                case 1:
                    strings[i] = intern(chars);
                    s = "";
                    i = 3;
                    index = 2;
                    continue;
                case 2:
                    strings[i] = intern(chars);
                    s = "";
                    i = 4;
                    index = 3;
                    continue;
                case 3:
                    strings[i] = intern(chars);
                    s = "";
                    i = 5;
                    index = 4;
                    continue;
                case 4:
                    strings[i] = intern(chars);
                    s = "";
                    i = 6;
                    index = 5;
                    continue;
                case 5:
                    strings[i] = intern(chars);
                    s = "";
                    i = 7;
                    index = 6;
                    continue;
                case 6:
                    strings[i] = intern(chars);
                    break;
                case 7:
                    environmentKey = intern(chars);
                    s = "";
                    i = 0;
                    index = -1;
                    continue;
                default:
                    strings[i] = intern(chars);
                    s = "";
                    i = 1;
                    index = 0;
                    continue;
            }
            break;
        }
        ENVIRONMENT_KEY = environmentKey;
        STRINGS = strings;
    }

    private final String actionAlternate;
    private final String actionDefault;

    private final String resultAction;

    private final String extraKey;

    private final int REQUEST_CODE;
    private final int RESULT_OK;

    /**
     * Host activity passed to a start method; finish falls back to getActivity() while it is still
     * null.
     */
    private Activity activity;

    /**
     * true after startFromWeb and false after startFromApp; getAction reads it to pick the intent
     * action.
     */
    private boolean useAlternateAction;

    private PaymentCallback callback;
    private String transactionCode;

    /**
     * Set by readEnvironment from the arguments, or to the PROD value when there are none.
     */
    private String environment;

    /**
     * RESULT_OK holds -1, the value of Activity.RESULT_OK, and REQUEST_CODE equals the literal
     * used in launchApp and onActivityResult.
     */
    public PaymentFragment() {
        actionAlternate = STRINGS[1];
        actionDefault = STRINGS[0];
        resultAction = STRINGS[5];

        extraKey = STRINGS[2];

        REQUEST_CODE = 123246345;
        RESULT_OK = -1;
    }

    // XOR-decodes the characters with a repeating five-value key and interns the result
    private static String intern(char[] chars) {
        int pos = 0;
        do {
            int key;
            // Key by position modulo 5 is 17, 21, 66, 66, 110, so position 6 uses 21 again; XOR
            // with the same key twice gives back the input char.
            switch (pos % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                case 3:
                    key = 66;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
            pos++;
        } while (pos < chars.length);
        // intern() returns the pooled instance, so equal table entries share one String object.
        return new String(chars).intern();
    }

    /**
     * Arguments must be set before the fragment is attached, because validateAndStart reads them
     * from onAttach.
     */
    public static PaymentFragment newInstance(Environment2 environment) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENVIRONMENT_KEY, environment.getValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on attach and checks the callback, then the code, reporting the first failure through
     * finish, which also removes the fragment. A missing callback still reaches finish, where
     * hasCallback guards the call, so only the removal happens. With ResultCode.counter at zero
     * each failure returns at once; otherwise control moves on to the next step.
     */
    private void validateAndStart() {
        int count = ResultCode.counter;
        readEnvironment(getArguments());
        if (!hasCallback()) {
            finish(ResultCode.TW_ANDROID_RESULT_HANDLER_IS_NULL);
            if (count == 0) {
                return;
            }
        }
        if (!hasValidCode()) {
            finish(ResultCode.TW_T_CODE_FORMAT_INVALID);
            if (count == 0) {
                return;
            }
        }
        launchApp();
    }

    /**
     * A null bundle and a bundle without the key both end with the PROD value; getString's default
     * covers the second case.
     */
    private void readEnvironment(Bundle bundle) {
        if (bundle != null) {
            environment = bundle.getString(ENVIRONMENT_KEY, Environment2.PROD.getValue());
            if (ResultCode.counter == 0) {
                return;
            }
        }
        environment = Environment2.PROD.getValue();
    }

    /**
     * resolveActivity returns null when no installed activity handles the action, and that is
     * reported as TW_B_APP_NOT_INSTALLED. Otherwise request code 123246345 ties the reply to
     * onActivityResult.
     */
    private void launchApp() {
        Intent intent = buildIntent(transactionCode);
        if (intent != null) {
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 123246345);
                if (ResultCode.counter == 0) {
                    return;
                }
            }
            finish(ResultCode.TW_B_APP_NOT_INSTALLED);
        }
    }

    /**
     * Reports the result, skipping the call when there is no callback, then removes this fragment
     * in a new transaction. commit() is asynchronous, so the removal takes effect after this
     * method returns.
     */
    private void finish(ResultCode result) {
        if (hasCallback()) {
            callback.onResult(result);
        }
        if (activity == null) {
            activity = getActivity();
        }
        activity.getFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * The fields are assigned before the add transaction is committed because the attach it
     * triggers reads them in validateAndStart. The fragment is added without a container, under
     * tag STRINGS[3].
     */
    public void startFromWeb(String transactionCode, PaymentCallback callback, Activity activity) {
        int count = ResultCode.counter;
        this.callback = callback;
        this.transactionCode = transactionCode;
        this.activity = activity;
        useAlternateAction = true;
        activity.getFragmentManager().beginTransaction().add(this, STRINGS[3]).commit();
        if (PaymentMethodItem.enabled) {
            // Raises the shared ResultCode.counter by one only when PaymentMethodItem.enabled is
            // set; the early-return checks in this class test that counter against zero.
            ResultCode.counter = count + 1;
        }
    }

    /**
     * Same sequence as startFromWeb, but the flag is cleared so getAction returns STRINGS[0].
     */
    public void startFromApp(String transactionCode, PaymentCallback callback, Activity activity) {
        int count = ResultCode.counter;
        this.callback = callback;
        this.transactionCode = transactionCode;
        this.activity = activity;
        useAlternateAction = false;
        activity.getFragmentManager().beginTransaction().add(this, STRINGS[3]).commit();
        if (count != 0) {
            // Flips the shared PaymentMethodItem.enabled flag when the counter read at entry is
            // nonzero.
            PaymentMethodItem.enabled ^= true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to the launch request are handled. -1 (Activity.RESULT_OK) maps to
        // TW_B_SUCCESS, and any other code, such as 0 for a cancelled activity, maps to
        // TW_B_ERROR.
        if (requestCode == 123246345) {
            if (resultCode == -1) {
                finish(ResultCode.TW_B_SUCCESS);
                if (ResultCode.counter == 0) {
                    return;
                }
            }
            finish(ResultCode.TW_B_ERROR);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // By now the start method has stored the callback and code, since it commits the attaching
        // transaction only after setting them.
        validateAndStart();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Only the action is set, so any app that declares that action can receive the intent; the
     * code goes in extra STRINGS[2].
     */
    private Intent buildIntent(String code) {
        String action = getAction();
        Intent intent = new Intent(action);
        intent.putExtra(STRINGS[2], code);
        return intent;
    }

    private String getAction() {
        String action;
        if (useAlternateAction) {
            action = STRINGS[1];
            if (ResultCode.counter == 0) {
                return action;
            }
        }
        action = STRINGS[0];
        return action;
    }

    /**
     * Only null and "" are rejected; a code of spaces such as "   " passes.
     */
    private boolean hasValidCode() {
        String transactionCode = this.transactionCode;
        return transactionCode != null && !transactionCode.isEmpty();
    }

    private boolean hasCallback() {
        return callback != null;
    }
}
