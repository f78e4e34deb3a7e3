/*
 * Supplies a new PromotionStore from every get() call. The factory itself is one shared object,
 * created lazily in InstanceHolder.
 */
package app.parking3;

import dagger.internal.Factory;

public final class ScreenTrackerFactory implements Factory<PromotionStore> {
    public static ScreenTrackerFactory getInstance() {
        return ScreenTrackerFactory.InstanceHolder.instance;
    }

    public static PromotionStore newInstance() {
        return new PromotionStore();
    }

    @Override
    public PromotionStore get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final ScreenTrackerFactory instance = new ScreenTrackerFactory();
    }
}
