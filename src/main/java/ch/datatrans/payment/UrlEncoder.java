/*
 * Builds the form bodies of gateway requests and reads the JSON answers. Every encoder goes
 * through form, which takes alternating keys and values, drops pairs whose value is null, appends
 * each entry of an optional extra map and returns the URL-encoded query without a question mark.
 * Every parser goes through parse, which turns an answer with an error object into a checked
 * PaymentException and malformed JSON into an unchecked WrappedException.
 */
package ch.datatrans.payment;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The payment gateway's wire format: requests go as form fields, answers come as JSON objects;
 * an answer with an "error" object is the gateway refusing the request.
 */
final class UrlEncoder {

    private UrlEncoder() {
    }

    private static String form(Map<?, ?> extra, String... pairs) {
        Uri.Builder builder = new Uri.Builder();
        // Pairs are read two at a time; an odd last key with no value is ignored, because i + 1
        // must stay within the array.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                builder.appendQueryParameter(pairs[i], pairs[i + 1]);
            }
        }
        if (extra != null) {
            for (Map.Entry<?, ?> e : extra.entrySet()) {
                // Extra entries are never dropped: String.valueOf sends a null key or value as the
                // text "null", and a key already among the pairs is appended a second time.
                builder.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        // getEncodedQuery is null when nothing was appended, so an empty form becomes "". For
        // example, merchantId "m1" and amount "100" give merchantId=m1&amount=100.
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    private static JSONObject parse(String raw) throws PaymentException {
        try {
            JSONObject json = new JSONObject(raw);
            JSONObject error = json.optJSONObject("error");
            if (error != null) {
                // A missing message or detail becomes null and a missing code becomes -1; the
                // method is whatever fromIdentifier returns for the error's "method" field.
                throw new PaymentException(error.optString("message", null), error.optString("detail", null),
                        error.optInt("code", -1), null, PaymentMethod2.fromIdentifier(error.optString("method")));
            }
            return json;
        } catch (JSONException e) {
            // The raw text was not a JSON object; the parser's message travels on in the unchecked
            // WrappedException.
            throw new WrappedException(e.getMessage(), e);
        }
    }

    static String buildPaymentBody(String merchantId, Payment payment, String referenceId, Map<?, ?> params) {
        // "refno" carries the payment's own transaction id and "transactionId" carries the
        // reference id; a null referenceId drops that field.
        return form(params, "merchantId", merchantId, "refno", payment.getTransactionId(), "transactionId", referenceId,
                "amount", Integer.toString(payment.getAmount()), "currency", payment.getCurrency());
    }

    static String buildRequestBody(String merchantId, String transactionId, String body, Map<?, ?> params) {
        return form(params, "merchantId", merchantId, "transactionId", transactionId, "body", body);
    }

    static String encodeCapture(String merchantId, String token, Payment payment, PaymentMethod2 method) {
        return form(null, "merchantId", merchantId, "method", method.getIdentifier(), "token", token,
                "refno", payment.getTransactionId(), "amount", Integer.toString(payment.getAmount()),
                "currency", payment.getCurrency());
    }

    static String encodeRefund(String merchantId, String sessionKey, String path, Map<?, ?> params) {
        return form(params, "merchantId", merchantId, "session", sessionKey, "path", path);
    }

    static String encodeRequest(StringPair auth, ChargeRequest request) {
        // The pair's first value is the merchant id and its second the session. "refno" carries
        // the request's return url here, and "testOnly" is always sent, as "true" or "false".
        return form(request.getExtras(), "merchantId", auth.getFirst(), "session", auth.getSecond(),
                "transactionId", request.getName(), "refno", request.getReturnUrl(),
                "testOnly", Boolean.toString(request.isTestMode()));
    }

    static String encodeBody(StringPair auth, TokenRequest request) {
        Payment payment = request.getPayment();
        CardMethod card = request.getCardMethod();
        return form(request.getCustomParams(), "merchantId", auth.getFirst(), "session", auth.getSecond(),
                "transactionId", request.getName(), "refno", payment.getTransactionId(),
                "amount", Integer.toString(payment.getAmount()), "currency", payment.getCurrency(),
                "method", card.getPaymentMethod().getIdentifier(), "alias", card.getAlias(),
                "environment", request.getEnvironment(), "returnUrl", request.getReturnUrl(),
                "failUrl", request.getFailUrl(), "deviceSession", request.getSessionId());
    }

    static String encode(int month) {
        // Pads to two digits with a leading zero: 3 gives "03" and 12 stays "12"; a value above 99
        // keeps all its digits.
        return String.format("%02d", month);
    }

    static String encodeOptional(int year) {
        // A zero or negative year gives ""; any other year keeps only its last two digits, so 123
        // gives "23" and 7 gives "07".
        return year <= 0 ? "" : String.format("%02d", year % 100);
    }

    static PaymentToken parseCapture(String raw) throws PaymentException {
        return new PaymentToken(parse(raw).optString("transactionId", null));
    }

    static RefundResponse parseRefund(String raw) throws PaymentException {
        JSONObject json = parse(raw);
        // The alias goes into RefundResponse's result and the masked card number into its details.
        return new RefundResponse(json.optString("transactionId", null), json.optString("alias", null),
                json.optString("maskedCard", null));
    }

    static LoadResponse parseResponse(String raw) throws PaymentException {
        JSONObject json = parse(raw);
        return new LoadResponse(json.optString("transactionId", null), json.optString("alias", null));
    }

    static StringHolder parseHolder(String raw) throws PaymentException {
        return new StringHolder(parse(raw).optString("status", null));
    }

    /** The saved card the gateway's answer describes: the card's alias and its details. */
    static CardMethod parseCardMethod(ProcessResult result) {
        PaymentMethod2 type = PaymentMethod2.fromIdentifier(result.getPaymentMethodId());
        // Returns null when the method identifier is unknown or there is no token, so callers must
        // handle a null result.
        if (type == null || result.getToken() == null) {
            return null;
        }
        return new CardPaymentMethod(type, result.getToken(), result.getCardData(), result.getExpiryYear(),
                result.getExpiryMonth(), result.getCardholderName());
    }
}
