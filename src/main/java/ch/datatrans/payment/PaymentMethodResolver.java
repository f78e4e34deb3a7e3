/*
 * Classifies page URLs with two regular expressions built from a decoded string table: an
 * identifier pattern whose first group names a PaymentMethod2, and a block pattern. report tells
 * the ErrorListener which payment type a supported URL selects and forwards URLs that match the
 * block pattern. validate and isKnown answer the same matching questions without calling the
 * listener.
 */
package ch.datatrans.payment;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks loaded URLs against payment method patterns
 */
class PaymentMethodResolver implements ValidationCallback {

    private static final String[] identifierPatternsUnused;
    /**
     * Only these four methods count as supported, even when the identifier pattern names another
     * one.
     */
    private final List<PaymentMethod2> supportedMethods = Arrays.asList(PaymentMethod2.GOOGLE_PAY, PaymentMethod2.PAYPAL, PaymentMethod2.SAMSUNG_PAY, PaymentMethod2.MELRIVEL);
    private final Pattern identifierPattern;
    private final ErrorListener handler;
    private final Pattern blockPattern;

    PaymentMethodResolver(boolean siteSpecific, ErrorListener client) {
        identifierPattern = Pattern.compile(identifierPatternsUnused[3]);
        this.handler = client;
        // Uses table entry 4 only when siteSpecific is true and controlFlag is 0, otherwise entry
        // 2. The choice is fixed at construction.
        blockPattern = Pattern.compile(siteSpecific && PaymentMethod2.controlFlag == 0 ? identifierPatternsUnused[4] : identifierPatternsUnused[2]);
    }

    private boolean isSupported(String url) {
        // A substring check runs first, so extractMethod, which throws IllegalStateException when
        // the pattern finds nothing, runs only for URLs containing entry 0.
        if (url.contains(identifierPatternsUnused[0])) {
            return supportedMethods.contains(extractMethod(url));
        }
        return false;
    }

    private boolean matchesBlockPattern(String url) {
        return blockPattern.matcher(url).find();
    }

    private PaymentMethod2 extractMethod(String url) {
        final Matcher matcher = identifierPattern.matcher(url);
        if (matcher.find()) {
            return PaymentMethod2.fromIdentifier(matcher.group(1));
        }
        throw new IllegalStateException(identifierPatternsUnused[1] + url);
    }

    private void selectMethod(String url) {
        final PaymentMethod2 paymentMethod = extractMethod(url);
        handler.onPaymentTypeSelected(paymentMethod);
    }

    @Override
    public boolean isKnown(String url) {
        return !matchesBlockPattern(url);
    }

    @Override
    public boolean validate(String url) {
        return isSupported(url) || matchesBlockPattern(url);
    }

    private void forwardUrl(String url) {
        handler.onResult(url);
    }

    @Override
    public void report(String url) {
        if (isSupported(url)) {
            selectMethod(url);
            // When controlFlag is 0, a supported URL stops after selection. Otherwise it is also
            // forwarded if it matches the block pattern.
            if (PaymentMethod2.controlFlag == 0) {
                return;
            }
        }
        if (matchesBlockPattern(url)) {
            forwardUrl(url);
        }
    }

    static {
        String[] encoded = {"", "", "", "", ""};
        String[] decoded = new String[encoded.length];

        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int length = chars.length;
            int index = 0;

            do {
                int key;
                switch(index % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 16;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 75;
                }

                // Each character is XORed with one of five keys chosen by position modulo 5.
                chars[index] = (char)(chars[index] ^ key);
                index++;
            } while(index < length);

            decoded[n] = new String(chars).intern();
        }

        identifierPatternsUnused = decoded;
    }

}
