/*
 * Maps each PaymentMethod2 ordinal to a case number when the class loads: 1 to 4 for four methods,
 * and 0 for every other method.
 */
package ch.datatrans.payment;

class CardMethodOrdinals {

    static final int[] ordinals = new int[PaymentMethod2.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time leaves its slot at 0
        // and the other assignments still run.
        try {
            ordinals[PaymentMethod2.BYJUNO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.SWISSBILLING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.SWISSPASS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethod2.POWERPAY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
