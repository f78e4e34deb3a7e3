/*
 * Allocates instances through sun.misc.Unsafe, so no constructor or field initializer runs and
 * fields start at default values. The static Unsafe reference is read from theUnsafe while still
 * null, then shared by every instantiator.
 */
package app.reflect2;

import app.exceptions.WrappedRuntimeException;

import di.factory.Factory;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class UnsafeInstantiator<T> implements Factory<T> {

    private static Unsafe unsafe;

    private final Class<T> type;

    public UnsafeInstantiator(Class<T> type) {
        if (unsafe == null) {
            Field theUnsafe;
            try {
                theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            } catch (NoSuchFieldException e) {
                throw new WrappedRuntimeException(e);
            }
            theUnsafe.setAccessible(true);
            try {
                unsafe = (Unsafe) theUnsafe.get(null);
            } catch (IllegalAccessException e) {
                throw new WrappedRuntimeException(e);
            }
        }
        this.type = type;

    }

    @Override
    public T newInstance() {
        try {
            // type.cast checks the allocated object against the stored class before returning it.
            return type.cast(unsafe.allocateInstance(type));
        } catch (InstantiationException e) {
            throw new WrappedRuntimeException(e);
        }
    }
}
