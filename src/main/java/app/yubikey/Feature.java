/*
 * Describes a named capability that an applet of type T may support; the type parameter lets
 * YubiKeyApplet.requireFeature accept only features declared for that applet type.
 */
package app.yubikey;

import com.yubico.yubikit.core.Version;

public abstract class Feature<T extends YubiKeyApplet<T>> {
    protected final String name;

    protected Feature(String name) {
        this.name = name;
    }

    public abstract boolean isSupportedBy(Version version);

    protected String getUnsupportedMessage() {
        return String.format("%s is not supported by this YubiKey", name);
    }

    public static class VersionFeature<T extends YubiKeyApplet<T>> extends Feature<T> {

        private final Version version;

        public VersionFeature(String name, int major, int minor, int patch) {
            super(name);
            this.version = new Version(major, minor, patch);
        }

        @Override
        public boolean isSupportedBy(Version version) {
            // Supported when the key's version is at or above the minimum, or when its major
            // number is 0. Example: a minimum of 5.3.0 rejects 5.2.7 but accepts 5.3.0 and 0.1.0.
            return version.major == 0 || version.compareTo(this.version) >= 0;
        }

        @Override
        protected String getUnsupportedMessage() {
            return String.format("%s requires YubiKey %s or later", name, version);
        }
    }
}
