/*
 * Performs one network call for a request and returns the parsed LoadResponse. call picks the
 * endpoint and body encoder from the request's runtime type, posts through GooglePayListener's
 * static helpers using the HTTP method in strings[1], then reads the stream and parses it with
 * UrlEncoder. Any other request type ends in IllegalArgumentException.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ResourceLoader implements ThrowingSupplier<LoadResponse> {

    final GooglePayListener client;
    /**
     * Typed as NamedItem so one loader serves both ChargeRequest and TokenRequest; the concrete
     * type decides the branch in call.
     */
    final NamedItem request;

    private static final String[] strings = {
            decode(""), decode("")
    };

    // Strings are stored XOR-encoded with a rolling five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            char value = chars[index];
            switch (index % 5) {
                case 0: {
                    value ^= 86;
                    break;
                }
                case 1: {
                    value ^= 20;
                    break;
                }
                case 2: {
                    value ^= 72;
                    break;
                }
                case 3: {
                    value ^= 21;
                    break;
                }
                default: {
                    value ^= 1;
                    break;
                }
            }
            chars[index] = value;
            index++;
        } while (index < length);
        return new String(chars).intern();
    }

    ResourceLoader(GooglePayListener paramPaymentClient, NamedItem paramBaseRequest) {
        this.client = paramPaymentClient;
        this.request = paramBaseRequest;
    }

    @Override
    public LoadResponse call() throws PaymentException, IOException {
        URL url;
        String body;
        InputStream responseStream;
        String httpMethod = strings[1];

        if (this.request instanceof ChargeRequest) {
            ChargeRequest chargeRequest = (ChargeRequest)this.request;
            // Charges go to the payment URL from the id generator, with the auth pair and the
            // charge fields encoded by encodeRequest.
            url = GooglePayListener.getIdGenerator(this.client).getPaymentUrl();
            StringPair authConfig = GooglePayListener.getAuthParams(this.client);
            body = UrlEncoder.encodeRequest(authConfig, chargeRequest);
            // Nothing is caught here, so failures from posting or reading reach the caller as the
            // declared PaymentException or IOException.
            responseStream = GooglePayListener.post(this.client, url, body, httpMethod);
            return UrlEncoder.parseResponse(GooglePayListener.readResponse(this.client, responseStream));
        } else if (this.request instanceof TokenRequest) {
            TokenRequest tokenRequest = (TokenRequest)this.request;
            // Tokens use the token URL and encodeBody; posting, reading and parsing are the same
            // as for charges.
            url = GooglePayListener.getIdGenerator(this.client).getTokenUrl();
            StringPair apiParams = GooglePayListener.getAuthParams(this.client);
            body = UrlEncoder.encodeBody(apiParams, tokenRequest);
            responseStream = GooglePayListener.post(this.client, url, body, httpMethod);
            return UrlEncoder.parseResponse(GooglePayListener.readResponse(this.client, responseStream));
        }
        // The message is strings[0] followed by the request's toString.
        NamedItem obj = this.request;
        String unknownRequestMsg = strings[0];
        throw new IllegalArgumentException(unknownRequestMsg + obj);
    }
}
