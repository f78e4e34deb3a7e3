/*
 * Wraps the Samsung Pay SDK for availability checks and in-app payment requests, reporting
 * outcomes through IntResultListener. checkAvailability and startPaymentRequest each build their
 * SDK entry point with partner info from createPartnerInfo. That method puts the in-app payment
 * service type into a bundle under a decoded key. The static accessors take a launcher, so code
 * holding one, such as the listeners built here with this, can read its context and start a
 * payment.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public class SamsungPayLauncher {
    private static final String KEY;

    private final Context context;
    private final boolean testMode;

    // decodes the obfuscated string constant
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = position % 5;
                    // XORs each character with one of five fixed key values chosen by position
                    // modulo 5.
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 75 : 104 : 62 : 35 : 101));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        KEY = new String(chars).intern();
    }

    /**
     * Only context and testMode are stored; the options argument is not kept.
     */
    public SamsungPayLauncher(Context context, PaymentOptions options, boolean testMode) {
        this.context = context;
        this.testMode = testMode;
    }

    private PartnerInfo createPartnerInfo() {
        Bundle options = new Bundle();
        options.putString(KEY, SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        throw null;
    }

    /**
     * Sends an empty request bundle; the outcome reaches callback through a PaymentRequestListener
     * bound to this launcher.
     */
    private void startPaymentRequest(Context context, final IntResultListener callback) {
        new com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager(context, createPartnerInfo())
                .startInAppPay(new Bundle(),
                        new PaymentRequestListener(this, callback));
    }

    /**
     * Asks the SDK for its status; the answer reaches callback through an AvailabilityListener
     * bound to this launcher.
     */
    public void checkAvailability(final IntResultListener callback) {
        new com.samsung.android.sdk.samsungpay.v2.SamsungPay(context, createPartnerInfo())
                .getSamsungPayStatus(new AvailabilityListener(this, callback));
    }

    static Context getContext(SamsungPayLauncher launcher) {
        return launcher.context;
    }

    static void requestPayment(SamsungPayLauncher launcher, Context context, IntResultListener callback) {
        launcher.startPaymentRequest(context, callback);
    }

    // the options passed to the constructor are not kept
    static PaymentOptions getPaymentOptions(SamsungPayLauncher launcher) {
        return null;
    }
}
