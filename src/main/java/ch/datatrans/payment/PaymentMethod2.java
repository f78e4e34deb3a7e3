/*
 * Each constant carries a numeric code, a display name, whether it needs a saved alias, and the
 * process mode it runs in. The gateway identifier is the constant's own name, not the display
 * name, and fromIdentifier searches by that identifier.
 */
package ch.datatrans.payment;

/**
 * The payment method types: card brands, wallets and invoice methods, with the identifier the
 * payment gateway knows each by.
 */
public enum PaymentMethod2 {
    /**
     * Codes run from 1 to 15 in declaration order, so each equals the ordinal plus one; only the
     * six card types need an alias.
     */
    VISA(1, "Visa", true, ProcessMode.WEB_PROCESS),
    MASTERCARD(2, "Mastercard", true, ProcessMode.WEB_PROCESS),
    AMEX(3, "American Express", true, ProcessMode.WEB_PROCESS),
    JCB(4, "JCB", true, ProcessMode.WEB_PROCESS),
    DISCOVER(5, "Discover", true, ProcessMode.WEB_PROCESS),
    PFCARD(6, "PostFinance Card", true, ProcessMode.WEB_PROCESS),
    PAYPAL(7, "PayPal", false, ProcessMode.EXTERNAL_WEB_PROCESS),
    GOOGLE_PAY(8, "Google Pay", false, ProcessMode.EXTERNAL_WEB_PROCESS),
    SAMSUNG_PAY(9, "Samsung Pay", false, ProcessMode.EXTERNAL_WEB_PROCESS),
    MELRIVEL(10, "Melrivel", false, ProcessMode.EXTERNAL_WEB_PROCESS),
    EASYPAY(11, "Easypay", false, ProcessMode.WEB_PROCESS),
    BYJUNO(12, "Byjuno", false, ProcessMode.WEB_PROCESS),
    SWISSBILLING(13, "SwissBilling", false, ProcessMode.WEB_PROCESS),
    SWISSPASS(14, "SwissPass", false, ProcessMode.WEB_PROCESS),
    POWERPAY(15, "Powerpay", false, ProcessMode.WEB_PROCESS);

    // Switches read by the classes of this package; non-zero selects their alternate paths.
    static int flag;
    static int counter;
    static int controlFlag;

    private final int code;
    private final String name;
    private final boolean aliasRequired;
    private final ProcessMode processMode;

    PaymentMethod2(int code, String name, boolean aliasRequired, ProcessMode processMode) {
        this.code = code;
        this.name = name;
        this.aliasRequired = aliasRequired;
        this.processMode = processMode;
    }

    /** The method whose gateway identifier is given, or null. */
    static PaymentMethod2 fromIdentifier(String identifier) {
        // A linear search over values(). A null or unknown identifier returns null, so "Google
        // Pay" gives null while "GOOGLE_PAY" gives GOOGLE_PAY.
        for (PaymentMethod2 method : values()) {
            if (method.getIdentifier().equals(identifier)) {
                return method;
            }
        }
        return null;
    }

    int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return name();
    }

    int getPrecision() {
        // Returns 0 for every method.
        return 0;
    }

    boolean supports(ProcessMode mode) {
        // WEB_PROCESS is true for every method; EXTERNAL_WEB_PROCESS is true only for the four
        // methods declared with it, and false for VISA, for example.
        return processMode == mode || mode == ProcessMode.WEB_PROCESS;
    }

    boolean requiresAlias() {
        return aliasRequired;
    }
}
