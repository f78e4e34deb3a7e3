/*
 * Checked YubiKeyException subtype that always carries both a message and a cause.
 */
package app.yubikey;

public class YubiKeyDeviceException extends YubiKeyException {
    public YubiKeyDeviceException(String s, Throwable t) {
        super(s, t);
    }
}
