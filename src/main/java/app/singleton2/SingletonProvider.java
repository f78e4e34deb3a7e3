/*
 * The factory itself is created lazily, once, through the InstanceHolder class. provideValue and
 * get() still return a new SingletonValue on each call.
 */
package app.singleton2;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<SingletonValue> {
    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SingletonValue provideValue() {
        return new SingletonValue();
    }

    @Override
    public SingletonValue get() {
        return provideValue();
    }

    private static final class InstanceHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
