package app.eventui;

import ry.c_2;

public final class DispatcherModule implements c_2<StreamUrlLoader> {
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

    /**
     * Created once on first getInstance(); get() still returns a new StreamUrlLoader every call.
     */
    private static final class InstanceHolder {
        private static final DispatcherModule instance = new DispatcherModule();
    }
}
