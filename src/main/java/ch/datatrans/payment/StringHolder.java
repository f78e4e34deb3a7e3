/*
 * Wraps one string fixed at construction; no method here changes it afterwards.
 */
package ch.datatrans.payment;

final class StringHolder {
    private String value;

    StringHolder(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}
