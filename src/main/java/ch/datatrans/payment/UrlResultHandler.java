/*
 * Turns a redirect URL into a PaymentErrorListener callback, using ReturnUrls to classify the URL
 * as a success, fail or cancel URL. validate accepts any of the three kinds, and report then
 * dispatches on the kind. A success URL calls onComplete with no data. A fail URL's query becomes
 * a PaymentException, passed to onError with the merchant reference. A cancel URL's query becomes
 * a ProcessResult, passed to onResponse. Query parameter names and log messages come from the
 * STRINGS table by index.
 */
package ch.datatrans.payment;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Class UrlResultHandler handles the redirects to the return URLs.
 */
class UrlResultHandler implements ValidationCallback
{
    // String table, decoded once when the class loads
    private static final String[] STRINGS = {
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString("")
    };

    private final ReturnUrls urlChecker;
    private final PaymentErrorListener callback;

    UrlResultHandler(ReturnUrls urlChecker,
                     PaymentErrorListener callback) {
        this.urlChecker = urlChecker;
        this.callback = callback;
    }

    /**
     * XORs each char with the key for its position modulo 5 and interns the result; an empty input
     * stays empty.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int position = 0; position < chars.length; position++) {
            chars[position] = (char) (chars[position] ^ keyAt(position % 5));
        }
        return new String(chars).intern();
    }

    /**
     * Slots 0 to 3 have their own key; slot 4 and any other value use the default.
     */
    private static int keyAt(int slot) {
        switch (slot) {
            case 0:
                return 118;
            case 1:
                return 80;
            case 2:
                return 35;
            case 3:
                return 29;
            default:
                return 40;
        }
    }

    @Override
    public void report(String url) {
        // The checks run in the order success, fail, cancel, so a URL matching more than one kind
        // is handled by the first match. A URL matching none is ignored.
        if (urlChecker.isSuccessUrl(url)) {
            notifyProcessing();
        } else if (urlChecker.isFailUrl(url)) {
            handleSuccess(url);
        } else if (urlChecker.isCancelUrl(url)) {
            handleTransaction(url);
        }
    }

    @Override
    public boolean validate(String url) {
        return urlChecker.isSuccessUrl(url) ||
               urlChecker.isFailUrl(url) ||
               urlChecker.isCancelUrl(url);
    }

    @Override
    public boolean isKnown(String url) {
        // Returns true for every URL, whatever its kind.
        return true;
    }

    /**
     * Reads the status code stored under STRINGS[1] and returns -1 when it is absent or not an
     * int. Bad text is logged, so "12x" logs and gives -1.
     */
    private int parseIntParam(Map<String, String> params) {
        String statusCodeValue = params.get(STRINGS[1]);
        if (statusCodeValue != null) {
            try {
                return Integer.parseInt(statusCodeValue);
            } catch (NumberFormatException e) {
                DebugLog.logErrorMessage(STRINGS[0] + statusCodeValue);
            }
        }
        return -1;
    }

    /**
     * Decodes using the charset named by STRINGS[19]; if that charset is unsupported, the raw
     * value is logged and returned unchanged. A malformed percent escape throws
     * IllegalArgumentException, which is not caught here and leaves report.
     */
    private String decodeParam(String strValue, String paramName) {
        try {
            strValue = URLDecoder.decode(strValue, STRINGS[19]);
        } catch (final UnsupportedEncodingException e) {
            DebugLog.logErrorMessage(STRINGS[17] + paramName + STRINGS[18] + strValue);
        }
        return strValue;
    }

    private void notifyProcessing() {
        callback.onComplete();
    }

    private void handleTransaction(String url) {
        ProcessResult processResult = new ProcessResult();
        Map<String, String> query = parseQuery(url);
        processResult.setToken(query.get(STRINGS[4]));
        String expiryMonthString = query.get(STRINGS[5]);
        // A non-numeric month or year throws NumberFormatException out of report, so onResponse is
        // not called.
        if(expiryMonthString!=null){
            try {
                processResult.setExpiryMonth(Integer.parseInt(expiryMonthString));
            } catch (NumberFormatException e) {
                throw e;
            }
        }
        String expiryYearString = query.get(STRINGS[7]);
        if(expiryYearString!=null){
            try {
                // The parsed year is offset by 2000, so "27" becomes 2027.
                processResult.setExpiryYear(Integer.parseInt(expiryYearString)+2000);
            } catch (NumberFormatException e) {
                throw e;
            }
        }
        // Joins the two name parts: "Ann" and "Lee" give "Ann Lee", only "Lee" gives " Lee" with a
        // leading space, and neither gives "".
        String cardholderName = "";
        String firstName = query.get(STRINGS[3]);
        if(firstName!=null){
            cardholderName = "" + firstName;
        }
        String lastName = query.get(STRINGS[12]);
        if(lastName!=null){
            cardholderName=cardholderName+" "+ lastName;
        }
        processResult.setCardholderName(cardholderName);
        processResult.setMaskedCardNumber(query.get(STRINGS[9]));
        processResult.setPaymentMethodId(query.get(STRINGS[8]));
        processResult.setReference(query.get(STRINGS[2]));
        processResult.setSignature(query.get(STRINGS[6]));
        PaymentMethod2 paymentMethod = PaymentMethod2.fromIdentifier(processResult.getPaymentMethodId());
        // The flag is read only for a known method whose requiresAlias() is true. When the value
        // is present it is set to whether it equals STRINGS[10]; when absent, nothing is set.
        if (paymentMethod != null && paymentMethod.requiresAlias()) {
            String rememberCard = query.get(STRINGS[11]);
            if (rememberCard != null) {
                processResult.setRememberCard(rememberCard.equals(STRINGS[10]));
            }
        }
        callback.onResponse(processResult);
    }

    private void handleSuccess(String url) {
        Map<String, String> query = parseQuery(url);
        String paymentMethod = query.get(STRINGS[8]);
        // A missing or bad status code becomes -1, while a missing or bad sub code becomes null.
        int statusCode = parseIntParam(query);
        Integer statusSubCodeValue = parseOptionalInt(query);
        String errorMessage = query.get(STRINGS[14]);
        String errorDetail = query.get(STRINGS[13]);
        PaymentMethod2 method = PaymentMethod2.fromIdentifier(paymentMethod);
        final PaymentException e = new PaymentException(errorMessage, errorDetail, statusCode, statusSubCodeValue, method);
        String merchantReference = query.get(STRINGS[2]);
        callback.onError(e, merchantReference);
    }

    /**
     * Returns null rather than -1, so PaymentException can tell a missing sub code from a parsed
     * one.
     */
    private Integer parseOptionalInt(Map<String, String> params) {
        String statusSubCodeValue = params.get(STRINGS[16]);
        if (statusSubCodeValue != null) {
            try {
                return Integer.parseInt(statusSubCodeValue);
            } catch (NumberFormatException e) {
                DebugLog.logErrorMessage(STRINGS[15] + statusSubCodeValue);
            }
        }
        return null;
    }

    /**
     * Works on the raw query so each key and value is URL-decoded once, separately. A null query
     * or an unparsable URL gives an empty map, so every get returns null. Each piece is split at
     * its first separator, pieces without one are dropped, and a repeated key keeps its last
     * value.
     */
    private Map<String, String> parseQuery(final String url) {
        try {
            Map<String, String> result = new HashMap<>();
            final URI uri = new URI(url);
            final String query = uri.getRawQuery();
            if (query != null) {
                for (String kv : query.split("")) {
                    int pos = kv.indexOf("");
                    if (pos != -1) {
                        String key = decodeParam(kv.substring(0, pos), STRINGS[20]);
                        String value = decodeParam(kv.substring(pos + 1), STRINGS[21] + key + "");
                        result.put(key, value);
                    }
                }
            }
            return result;
        } catch (URISyntaxException e) {
            return new HashMap<>();
        }
    }
}
