/*
 * Supplies a new StreamUrlLoader from every get() call. The factory itself is one shared object,
 * created lazily through InstanceHolder on the first getInstance().
 */
package app.eventui;

import dagger.internal.Factory;

public final class DispatcherModule implements Factory<StreamUrlLoader> {
    public static DispatcherModule getInstance() {
        return DispatcherModule.InstanceHolder.instance;
    }

    public static StreamUrlLoader newInstance() {
        return new StreamUrlLoader();
    }

    @Override
    public StreamUrlLoader get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this nested class on first access, so the shared factory is built
         * exactly once.
         */
        private static final DispatcherModule instance = new DispatcherModule();
    }
}
