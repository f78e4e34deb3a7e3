/*
 * Each constant carries a string equal to its own name, which getValue returns regardless of
 * declaration order.
 */
package ch.melrivel.payment.sdk;

/**
 * The payment app's environment that the fragment passes on to it.
 */
public enum Environment2 {
    PROD("PROD"),
    INT("INT");

    private final String value;

    Environment2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
