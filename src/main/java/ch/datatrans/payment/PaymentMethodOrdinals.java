/*
 * Maps PaymentMethod2 ordinals to small case numbers for switching: SWISSBILLING 1, BYJUNO 2,
 * SWISSPASS 3, POWERPAY 4, and every other constant 0.
 */
package ch.datatrans.payment;

class PaymentMethodOrdinals {

    static final int[] ordinalMap;

    static {
        ordinalMap = new int[PaymentMethod2.values().length];
        // A NoSuchFieldError, raised when a constant is absent at run time, leaves that slot at 0.
        try { ordinalMap[PaymentMethod2.SWISSBILLING.ordinal()] = 1; }
        catch (NoSuchFieldError ex) {}
        try { ordinalMap[PaymentMethod2.BYJUNO.ordinal()] = 2; }
        catch (NoSuchFieldError ex) {}
        try { ordinalMap[PaymentMethod2.SWISSPASS.ordinal()] = 3; }
        catch (NoSuchFieldError ex) {}
        try { ordinalMap[PaymentMethod2.POWERPAY.ordinal()] = 4; }
        catch (NoSuchFieldError ex) {}
    }
}
