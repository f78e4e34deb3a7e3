package app.parking3;

import ry.c_2;

public final class ScreenTrackerFactory implements c_2<PromotionStore> {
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

    /**
     * The JVM creates this instance once, on first getInstance(); get() still builds a new
     * PromotionStore each call.
     */
    private static final class InstanceHolder {
        private static final ScreenTrackerFactory instance = new ScreenTrackerFactory();
    }
}
