/*
 * Sends one device report tagged with a payment id, and is meant to be run as a Runnable. The run
 * method builds a one-entry property map whose key is mapKey, which the static block computes once
 * when the class loads. It passes that map, the stored context, an unknown carrier and the app
 * version name to the shared DeviceReporter, then asks the same reporter to refresh. Both fields
 * are set in the constructor and only read in run.
 */
package ch.datatrans.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.devicedata.Carrier;
import app.devicedata.DeviceReporter;

final class AnalyticsEventTask implements Runnable {
    final String paymentId;
    final Context context;


    @Override
    public void run() {
        // A fresh map per run, so two tasks never share or overwrite each other's properties.
        Map<String, Object> properties = new HashMap<>();
        // mapKey is assigned in the static initializer, so it is set before any instance can run.
        String s = mapKey;
        properties.put(s, this.paymentId);
        DeviceReporter reporter = DeviceReporter.getInstance();
        Context ctx = this.context;
        // The carrier is fixed to UNKNOWN here, whatever network the device is on.
        Carrier carrier = Carrier.UNKNOWN;
        String ver = PaymentController3.getVersionName(ctx);
        reporter.collect(ctx, carrier, ver, properties);
        // refresh is called only after collect has been given this payment's properties, so the
        // refresh follows the new data.
        DeviceReporter.getInstance().refresh();
    }

    AnalyticsEventTask(String paymentId, Context context) {
        this.paymentId = paymentId;
        this.context = context;
    }


    static {
        // Rewrites the characters in place: the character at position i is XORed with one of five
        // key characters chosen by i % 5, one character per pass, and the result is interned as
        // mapKey.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;

                while (true) {
                    char encoded = chars[index];
                    char key;
                    // The key cycles with period five, so positions 0, 5 and 10 all use the first
                    // key character.
                    switch (position % 5) {
                        case 0:
                            key = 'X';
                            break;
                        case 1:
                            key = '\u007f';
                            break;
                        case 2:
                            key = 'h';
                            break;
                        case 3:
                            key = '\u001c';
                            break;
                        default:
                            key = '%';
                            break;
                    }

                    chars[index] = (char) (encoded ^ key);
                    ++position;
                    if (length != 0) {
                        break;
                    }

                    index = length;
                }

                index = position;
            } while (length > index);
        }

        mapKey = new String(chars).intern();
    }

    private static final String mapKey;
}
