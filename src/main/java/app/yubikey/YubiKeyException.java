/*
 * Checked base exception for these key errors, with optional cause.
 */
package app.yubikey;

public class YubiKeyException extends Exception {

    public YubiKeyException(String s) {
        super(s);
    }

    public YubiKeyException(String s, Throwable t) {
        super(s, t);
    }
}
