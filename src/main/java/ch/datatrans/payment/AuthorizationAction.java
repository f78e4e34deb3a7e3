/*
 * Sends a form-encoded alias check to the gateway's verify-alias URL and reads a 3-D Secure flag
 * and a transaction id from the JSON reply. Its static pair parser is also used by CancelAction
 * and FilterTypeButtonBinding.
 */
package ch.datatrans.payment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks a saved alias with the gateway before it is charged: success means the card's bank asks
 * for a 3-D Secure confirmation first; the message carries the transaction opened for it.
 */
class AuthorizationAction implements ThrowingSupplier<AuthorizationResponse> {
    final GooglePayListener client;
    final boolean useAlias;
    final String currency;
    final String alias;

    AuthorizationAction(GooglePayListener client, boolean useAlias, String alias, String currency) {
        this.client = client;
        this.useAlias = useAlias;
        this.alias = alias;
        this.currency = currency;
    }

    /**
     * A reply with an "error" key is first handed raw to UrlEncoder.parseResponse. Missing keys
     * become null, and malformed JSON becomes a WrappedException. For {"transactionId":"7"} the
     * pair holds "7" and null.
     */
    static StringPair pair(String raw) throws PaymentException {
        try {
            JSONObject json = new JSONObject(raw);
            if (json.has("error")) {
                UrlEncoder.parseResponse(raw);
            }
            return new StringPair(json.optString("transactionId", null), json.optString("appCode", null));
        } catch (JSONException e) {
            throw new WrappedException(e.getMessage(), e);
        }
    }

    @Override
    public AuthorizationResponse call() throws PaymentException, IOException {
        String body = UrlEncoder.buildRequestBody(GooglePayListener.getMerchantId(client), alias, currency, null)
                + "&aliasOnly=" + useAlias;
        String raw = GooglePayListener.readResponse(client, GooglePayListener.post(client,
                GooglePayListener.getIdGenerator(client).url("verify-alias"), body, "application/x-www-form-urlencoded"));
        try {
            JSONObject json = new JSONObject(raw);
            if (json.has("error")) {
                UrlEncoder.parseResponse(raw);
            }
            // A reply without a threeDSecure key reads as false.
            return new AuthorizationResponse(json.optBoolean("threeDSecure"), json.optString("transactionId", null));
        } catch (JSONException e) {
            throw new WrappedException(e.getMessage(), e);
        }
    }
}
