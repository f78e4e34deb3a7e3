/*
 * Supplies a new DateFormatter from every get() call; the factory itself is one shared object,
 * created lazily in InstanceHolder.
 */
package app.eventui;

import dagger.internal.Factory;

public final class StateProvider implements Factory<DateFormatter> {
    public static StateProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static DateFormatter newInstance() {
        return new DateFormatter();
    }

    @Override
    public DateFormatter get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final StateProvider instance = new StateProvider();
    }
}
