/*
 * Performs one refund call as a task: call() builds a request body from the client's merchant id
 * and session key, the path and the parameter map, then posts it to the client's refund URL with
 * the class constant as the connection parameter. The reply stream is read as text and parsed into
 * a RefundResponse. All inputs are fixed at construction.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

class ConfigFetcher implements ThrowingSupplier<RefundResponse> {
    private static final String CONNECTION_PARAMETER;
    final GooglePayListener client;
    final String path;
    /**
     * Raw map handed as is to the refund encoder; its entries are neither read nor checked in this
     * class.
     */
    final Map params;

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
                    chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 20 : 62 : 35 : 6 : 44));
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

    ConfigFetcher(GooglePayListener client, String path, Map params) {
        this.client = client;
        this.path = path;
        this.params = params;
    }

    @Override
    public RefundResponse call() throws PaymentException, IOException {
        URL url = GooglePayListener.getIdGenerator(client).refundUrl();
        String encoded = UrlEncoder.encodeRefund(GooglePayListener.getMerchantId(client), GooglePayListener.getSessionKey(client), path, params);
        InputStream stream = GooglePayListener.post(client, url, encoded, CONNECTION_PARAMETER);
        String raw = GooglePayListener.readResponse(client, stream);
        return UrlEncoder.parseRefund(raw);
    }
}
