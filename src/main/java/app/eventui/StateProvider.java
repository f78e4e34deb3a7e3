package app.eventui;

import ry.c_2;

public final class StateProvider implements c_2<DateFormatter> {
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

    /**
     * The instance is created once on first getInstance(); get() still returns a new DateFormatter
     * every call.
     */
    private static final class InstanceHolder {
        private static final StateProvider instance = new StateProvider();
    }
}
