/*
 * Checks the requested payment methods against the payment options and throws
 * IllegalArgumentException on the first conflict. validate checks Google Pay for any list, and
 * Samsung Pay and the Swiss alternatives only when the list is not exactly one CardMethod item; a
 * null list fails only in sandbox mode. Error messages are templates formatted with the method's
 * name.
 */
package ch.datatrans.payment;

import java.util.List;

class PaymentMethodValidator {

    private final PaymentOptions2 settings;
    private final List<PaymentMethodItem> options;
    private static final String fallbackError = decode("");

    private static final String conflictMessage = decode("");
    static final String notAvailableMessage = decode("");

    // Strings are stored XOR-encoded with a rolling five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            char value = chars[index];
            switch (index % 5) {
                case 0: {
                    value ^= 116;
                    break;
                }
                case 1: {
                    value ^= 71;
                    break;
                }
                case 2: {
                    value ^= 84;
                    break;
                }
                case 3: {
                    value ^= 24;
                    break;
                }
                default: {
                    value ^= 71;
                    break;
                }
            }
            chars[index] = value;
            index++;
        } while (index < length);
        return new String(chars).intern();
    }

    PaymentMethodValidator(PaymentOptions2 _options, List<PaymentMethodItem> _items) {
        this.settings = _options;
        this.options = _items;
    }

    private void validateSwissAlternatives(List<PaymentMethodItem> options) {
        // Swiss billing and Byjuno are checked in that order and both need settings.getSettings()
        // to be non-null; the first one present throws.
        if (settings.getSettings() == null) {
            if (containsMethod(options, PaymentMethod2.SWISSBILLING)) {
                throwFormattedError(PaymentMethod2.SWISSBILLING, conflictMessage);
            }
            if (containsMethod(options, PaymentMethod2.BYJUNO)) {
                throwFormattedError(PaymentMethod2.BYJUNO, conflictMessage);
            }
        }
    }

    /**
     * String.format fills the template with the method's name as its single argument, and the
     * method never returns normally.
     */
    private void throwFormattedError(PaymentMethod2 param, String paramString) {
        String name = param.getName();
        String detailMsg = String.format(paramString, name);
        throw new IllegalArgumentException(detailMsg);
    }

    private void validateGooglePay() {
        if (settings.getGooglePayConfig() == null) {
            throwFormattedError(PaymentMethod2.GOOGLE_PAY, notAvailableMessage);
        }
    }

    private void validateSamsungPay() {
        settings.getPaymentOptions();
        // Samsung Pay is rejected whenever it is requested.
        throwFormattedError(PaymentMethod2.SAMSUNG_PAY, notAvailableMessage);
    }

    private boolean containsMethod(List<PaymentMethodItem> options, PaymentMethod2 method) {
        for (PaymentMethodItem item : options) {
            // Identity comparison works because PaymentMethod2 values are enum constants; an empty
            // list returns false.
            if (item.getPaymentMethod() == method) {
                return true;
            }
        }
        return false;
    }

    public void validate() {
        if (options != null) {
            if (containsMethod(options, PaymentMethod2.GOOGLE_PAY)) {
                validateGooglePay();
            }
            // A single CardMethod item skips the Samsung Pay and Swiss checks; an empty list still
            // runs them but finds nothing, so it passes.
            if ( options.size() != 1 || !( options.get(0) instanceof CardMethod )) {
                if (containsMethod(options, PaymentMethod2.SAMSUNG_PAY)) {
                    validateSamsungPay();
                }
                validateSwissAlternatives(options);
            }
        } else if (settings.isSandbox()) {
            throw new IllegalArgumentException(fallbackError);
        }
    }
}
