/*
 * Headless fragment that opens a URL in another activity and reports whether that activity
 * returned RESULT_OK. begin stores the listener, the host activity and the URL, then adds the
 * fragment to the host's FragmentManager. Attachment then reaches onAttach(Context), which fires
 * an intent for the URL with request code 2222. onActivityResult for that code calls
 * finishWithResult, which notifies the StateListener and removes the fragment. begin must come
 * first, because openUrl reads redirectUrl.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlRedirectFragment extends Fragment {

    /**
     * Public text constants assigned in the static initializer; this class does not read them
     * itself.
     */
    public static String fragmentTag;

    public static String urlMessage;

    public static String successMessage;

    public static String cancelMessage;

    /**
     * Texts used by position: 0 is the fragment tag, 1 and 3 are trace texts, 2 is the intent
     * action, and 4 to 6 make up the result trace.
     */
    private static final String[] strings;

    /**
     * Matched in onActivityResult, so results belonging to other requests are ignored.
     */
    private final int requestCode = 2222;

    private StateListener resultController;

    /**
     * Null when the system recreated the fragment through the no-arg constructor; finishWithResult
     * then falls back to getActivity.
     */
    private Activity hostActivity;

    private String redirectUrl;

    // Decodes the obfuscated string constants.
    static {
        // State starts at 6 and assigns cancelMessage, successMessage, urlMessage and fragmentTag
        // in that order. It then reaches the default branch for slot 0, and cases 0 to 5 fill
        // slots 1 to 6. Case 5 publishes the array and leaves the outer loop.
        String[] values = new String[7];
        int state = 6;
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
                        chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 46 : 76 : 14 : 15 : 36));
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
                            strings = values;
                            break decode;
                        case 6:
                            cancelMessage = decoded;
                            encoded = "";
                            state = 7;
                            break;
                        case 7:
                            successMessage = decoded;
                            state = 8;
                            encoded = "";
                            break;
                        case 8:
                            urlMessage = decoded;
                            state = 9;
                            encoded = "";
                            break;
                        case 9:
                            fragmentTag = decoded;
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

    public UrlRedirectFragment() {
        super();
    }

    /**
     * All three values must be set before addFragment, because the commit leads to onAttach, which
     * opens redirectUrl.
     */
    void begin(StateListener resultController, Activity hostActivity, String redirectUrl) {

        this.resultController = resultController;

        this.hostActivity = hostActivity;

        this.redirectUrl = redirectUrl;

        this.addFragment();
    }

    private void addFragment() {

        FragmentManager mgr = hostActivity.getFragmentManager();

        // The fragment is added without a view under the tag in strings[0]. The commit is
        // scheduled rather than immediate, so onAttach runs later.
        mgr.beginTransaction().add(this, strings[0]).commit();

        DebugLog.trace(strings[1]);
    }

    private void finishWithResult(boolean success) {

        // On success the listener's onStart runs; on failure only onFinish runs.
        if (success) {

            resultController.onStart();

            if (PaymentMethod2.flag != 0)

                resultController.onFinish();

        } else
            resultController.onFinish();

        if (hostActivity == null) {

            hostActivity = getActivity();
        }

        FragmentManager mgr = hostActivity.getFragmentManager();

        // Removing the fragment after reporting keeps it from staying attached to the host.
        mgr.beginTransaction().remove(this).commit();

        // strings[4] is inserted into the trace only on failure.
        DebugLog.trace(strings[6] + (success ? "" : strings[4]) + strings[5]);
    }

    private void openUrl() {

        DebugLog.trace(strings[3] + redirectUrl);

        // The action comes from strings[2] and the data URI is parsed from redirectUrl.
        Intent intent = new Intent(strings[2], Uri.parse(redirectUrl));

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // and not to the host's.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only forwards to super; the URL is opened from the Context overload.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Relies on redirectUrl having been set by begin before the fragment was added.
        this.openUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {

            // Any result code other than RESULT_OK, including a cancel, is treated as failure.
            finishWithResult(resultCode == Activity.RESULT_OK);
        }
    }
}
