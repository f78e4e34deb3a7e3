/*
 * Fetches a response as a StringHolder when called. It builds a request body from the client's
 * merchant id, the auth token, the request body and the headers, and posts it to the client's
 * response URL. The client reads the returned stream, and parseHolder turns that into the holder.
 * Nothing is caught here, so PaymentException and IOException reach the caller.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

class ResponseFetcher implements ThrowingSupplier<StringHolder> {

    @Override
    public StringHolder call() throws PaymentException, IOException {
        final URL url = GooglePayListener.getIdGenerator(client).getResponseUrl();
        final String bodyOutput = UrlEncoder.buildRequestBody(
                GooglePayListener.getMerchantId(client), authToken, requestBody, headers);
        final InputStream decorated =
                GooglePayListener.post(client, url, bodyOutput, logTag);
        return UrlEncoder.parseHolder(GooglePayListener.readResponse(client, decorated));
    }

    ResponseFetcher(final GooglePayListener client,
                    final String authToken,
                    final String requestBody,
                    final Map headers) {
        this.client = client;
        this.authToken = authToken;
        this.requestBody = requestBody;
        this.headers = headers;
    }

    final GooglePayListener client;
    final Map headers;
    final String authToken;
    final String requestBody;

    /**
     * Passed to post with each request and built once when the class is initialised.
     */
    static private final String logTag;

    static {
        char[] raw = "".toCharArray();
        final int len = raw.length;
        if ((len <= 1) || len > 0) {
            for (int j = 0; j < len; j++) {
                switch (j % 5) {
                    case 0: raw[j] = (char)(raw[j] ^ 0x14); break;
                    case 1: raw[j] = (char)(raw[j] ^ 0x29); break;
                    case 2: raw[j] = (char)(raw[j] ^ 0x14); break;
                    case 3: raw[j] = (char)(raw[j] ^ 0x18); break;
                    default: raw[j] = (char)(raw[j] ^ 0x0A); break;
                }
            }
        }
        logTag = new String(raw).intern();
    }
}
