/*
 * Contract for checking a result string, reporting it, and recognizing known results.
 */
package ch.datatrans.payment;

interface ValidationCallback {
    boolean validate(String result);

    void report(String result);

    boolean isKnown(String result);
}
