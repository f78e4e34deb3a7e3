/*
 * Records closure in a flag that markClosed sets under the instance lock; nothing clears it.
 */
package app.yubikey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceHolder {

    private static final Logger LOG = LoggerFactory.getLogger(ResourceHolder.class);

    private boolean closed = false;

    public final synchronized void markClosed() {
        closed = true;
    }
}
