/*
 * Dagger factory with one shared instance, created lazily on the first getInstance call through
 * the holder class; get() still builds a new CoreInitializer every time.
 */
package app.providers2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<CoreInitializer> {
    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static CoreInitializer create() {
        return new CoreInitializer();
    }

    @Override
    public CoreInitializer get() {
        return create();
    }
}
