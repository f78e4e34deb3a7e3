/*
 * YubiKeyException subtype built with a message, with or without a cause.
 */
package app.yubikey;

public class YubiKeyProtocolException extends YubiKeyException {
    public YubiKeyProtocolException(String s) {
        super(s);
    }

    public YubiKeyProtocolException(String s, Throwable t) {
        super(s, t);
    }
}
