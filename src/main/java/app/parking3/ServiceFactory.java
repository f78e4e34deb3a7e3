package app.parking3;

import ry.c_2;

public final class ServiceFactory implements c_2<PaymentMeanCache> {
    public static ServiceFactory getInstance() {
        return ServiceFactory.InstanceHolder.instance;
    }

    public static PaymentMeanCache newInstance() {
        return new PaymentMeanCache();
    }

    @Override
    public PaymentMeanCache get() {
        return newInstance();
    }

    /**
     * Initialized once on first getInstance(); get() still returns a new PaymentMeanCache each
     * time.
     */
    private static final class InstanceHolder {
        private static final ServiceFactory instance = new ServiceFactory();
    }
}
