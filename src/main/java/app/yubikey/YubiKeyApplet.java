/*
 * Base for key applets that report a version; requireFeature throws UnsupportedOperationException
 * with the feature's own message when isSupported, which delegates to the feature, says no.
 */
package app.yubikey;

import java.io.Closeable;

import com.yubico.yubikit.core.Version;

public abstract class YubiKeyApplet<T extends YubiKeyApplet<T>> implements Closeable {

    public abstract Version getVersion();

    public boolean isSupported(Feature<T> feature) {
        return feature.isSupportedBy(getVersion());
    }

    protected void requireFeature(Feature<T> feature) {
        if (!isSupported(feature)) {
            throw new UnsupportedOperationException(feature.getUnsupportedMessage());
        }
    }
}
