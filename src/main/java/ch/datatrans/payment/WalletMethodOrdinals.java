/*
 * Maps five PaymentMethod2 ordinals to case numbers 1 to 5 when the class loads, leaving 0 for
 * every other method.
 */
package ch.datatrans.payment;

class WalletMethodOrdinals {

    static final int[] ordinals = new int[PaymentMethod2.values().length];

    static {
        // A NoSuchFieldError for a constant missing at run time is swallowed, so that slot stays 0
        // and the later assignments still run.
        try {
            ordinals[PaymentMethod2.GOOGLE_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.PAYPAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.PFCARD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.SAMSUNG_PAY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.MELRIVEL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
