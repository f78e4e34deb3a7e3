/*
 * Table indexed by PaymentMethod2 ordinal and sized from values(): VISA through DISCOVER get 1
 * through 5, and every other method keeps Java's default of 0.
 */
package ch.datatrans.payment;

class CardTypeMapping {
    static final int[] ordinalMap = new int[PaymentMethod2.values().length];

    static {
        ordinalMap[PaymentMethod2.VISA.ordinal()] = 1;
        ordinalMap[PaymentMethod2.MASTERCARD.ordinal()] = 2;
        ordinalMap[PaymentMethod2.AMEX.ordinal()] = 3;
        ordinalMap[PaymentMethod2.JCB.ordinal()] = 4;
        ordinalMap[PaymentMethod2.DISCOVER.ordinal()] = 5;
    }
}
