/*
 * Runs one payment submission on its own thread. The constructor captures the client, payment,
 * reference id and extra parameters. run builds a form body from them plus the client's merchant
 * id, posts it to the payment URL from the client's id generator, and hands the returned stream
 * back to the client to read. Nothing is returned or reported to a caller.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

class AsyncRequestThread extends Thread {

    @Override
    public void run() {
        try {
            final URL url = GooglePayListener.getIdGenerator(client).getPaymentUrl();
            final String bodyOutput = UrlEncoder.buildPaymentBody(
                    GooglePayListener.getMerchantId(client), payment, referenceId, extraParams);
            final InputStream decorated = GooglePayListener.post(
                    client, url, bodyOutput, paramName);
            GooglePayListener.readResponse(client, decorated);
        } catch (final IOException | RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    AsyncRequestThread(GooglePayListener client,
                       Payment payment,
                       String referenceId,
                       Map extraParams) {
        super();
        this.client = client;
        this.payment = payment;
        this.referenceId = referenceId;
        this.extraParams = extraParams;
    }

    final GooglePayListener client;
    final Payment payment;
    final String referenceId;
    final Map extraParams;

    /**
     * Extra argument passed to post with every request; set once when the class is initialised.
     */
    static private final String paramName;

    static {
        char[] raw = "".toCharArray();
        final int len = raw.length;
        if ((len <= 1) || len > 0) {
            for (int j = 0; j < len; j++) {
                switch (j % 5) {
                    case 0: raw[j] = (char)(raw[j] ^ 0x6B); break;
                    case 1: raw[j] = (char)(raw[j] ^ 0x7A); break;
                    case 2: raw[j] = (char)(raw[j] ^ 0x71); break;
                    case 3: raw[j] = (char)(raw[j] ^ 0x36); break;
                    default: raw[j] = (char)(raw[j] ^ 0x15); break;
                }
            }
        }
        paramName = new String(raw).intern();
    }
}
