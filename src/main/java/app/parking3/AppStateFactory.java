/*
 * Supplies a new VehicleApiCache from every get() call; the factory itself is a single shared
 * object, created lazily in InstanceHolder.
 */
package app.parking3;

import dagger.internal.Factory;

public final class AppStateFactory implements Factory<VehicleApiCache> {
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

    private static final class InstanceHolder {
        private static final AppStateFactory instance = new AppStateFactory();
    }
}
