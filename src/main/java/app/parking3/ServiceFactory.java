/*
 * Supplies a new PaymentMeanCache from every get() call. The factory itself is one shared object,
 * created lazily in InstanceHolder.
 */
package app.parking3;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<PaymentMeanCache> {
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

    private static final class InstanceHolder {
        private static final ServiceFactory instance = new ServiceFactory();
    }
}
