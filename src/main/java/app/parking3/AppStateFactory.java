package app.parking3;

import ry.c_2;

public final class AppStateFactory implements c_2<VehicleApiCache> {
    public static AppStateFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static VehicleApiCache newInstance() {
        return new VehicleApiCache();
    }

    @Override
    public VehicleApiCache get() {
        return newInstance();
    }

    /**
     * Created once, lazily, on first getInstance(); each get() still returns a new
     * VehicleApiCache.
     */
    private static final class InstanceHolder {
        private static final AppStateFactory instance = new AppStateFactory();
    }
}
