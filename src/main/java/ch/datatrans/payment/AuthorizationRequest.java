/*
 * Performs one capture call as a task: call() takes the capture URL from the client's id generator
 * and URL-encodes the merchant id, path, payment and payment method into a request body. It posts
 * that body with the class constant as the connection parameter, reads the response stream back as
 * text and parses it into a PaymentToken. The four fields are set once in the constructor and read
 * only by call().
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class AuthorizationRequest implements ThrowingSupplier<PaymentToken> {
    /**
     * Assigned once by the static block below when the class initializes, before any instance can
     * call post with it.
     */
    private static final String CONNECTION_PARAMETER;
    final GooglePayListener client;
    final String path;
    final Payment payment;
    final PaymentMethod2 paymentMethod;

    // XOR-decodes the string constant.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int next = index;
                while (true) {
                    char ch = chars[index];
                    int keyIndex = next % 5;
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 40 : 25 : 73 : 11 : 119));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = next;
            } while (length > index);
        }
        CONNECTION_PARAMETER = new String(chars).intern();
    }

    AuthorizationRequest(GooglePayListener client, String path, Payment payment, PaymentMethod2 paymentMethod) {
        this.client = client;
        this.path = path;
        this.payment = payment;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public PaymentToken call() throws PaymentException, IOException {
        URL url = GooglePayListener.getIdGenerator(client).captureUrl();
        String encoded = UrlEncoder.encodeCapture(GooglePayListener.getMerchantId(client), path, payment, paymentMethod);
        InputStream stream = GooglePayListener.post(client, url, encoded, CONNECTION_PARAMETER);
        String raw = GooglePayListener.readResponse(client, stream);
        return UrlEncoder.parseCapture(raw);
    }
}
