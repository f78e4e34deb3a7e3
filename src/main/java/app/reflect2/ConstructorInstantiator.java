/*
 * Creates objects of a class without running that class's own constructors. It builds a
 * serialization constructor that runs only Object's no-argument constructor, once, and reuses it
 * for each newInstance call.
 */
package app.reflect2;

import app.exceptions.WrappedRuntimeException;

import di.factory.Factory;

import java.lang.reflect.Constructor;

public class ConstructorInstantiator<T> implements Factory<T> {

    private final Constructor<T> constructor;

    public ConstructorInstantiator(Class<T> type) {
        this.constructor = ReflectionHelper.newSerializationConstructor(type, objectConstructor());
        this.constructor.setAccessible(true);
    }

    private static Constructor<Object> objectConstructor() {
        try {
            return Object.class.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    @Override
    public T newInstance() {
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            // Checked reflection failures come back wrapped in an unchecked exception.
            throw new WrappedRuntimeException(e);
        }
    }
}
