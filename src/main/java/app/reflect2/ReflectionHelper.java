/*
 * Reaches sun.reflect.ReflectionFactory through reflection to build a serialization constructor.
 * It loads the factory class by name, calls its static getReflectionFactory for the instance,
 * looks up newConstructorForSerialization, then invokes that with the target class and a
 * constructor to run. Every checked reflection exception is rethrown wrapped in
 * WrappedRuntimeException, so callers see only unchecked failures.
 */
package app.reflect2;

import app.exceptions.WrappedRuntimeException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ReflectionHelper {

    private static Object invokeReflectionFactory(Class<?> reflectionFactoryClass) {
        try {
            return reflectionFactoryClass.getDeclaredMethod("getReflectionFactory").invoke(null);
        } catch (NoSuchMethodException e) {
            throw new WrappedRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new WrappedRuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new WrappedRuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    private static Method getSerializationConstructorMethod(Class<?> reflectionFactoryClass) {
        try {
            return reflectionFactoryClass.getDeclaredMethod("newConstructorForSerialization", Class.class, Constructor.class);
        } catch (NoSuchMethodException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    private static Class<?> loadReflectionFactoryClass() {
        try {
            // On a runtime that lacks this class, the lookup fails with ClassNotFoundException and
            // nothing can be built through this helper.
            return Class.forName("sun.reflect.ReflectionFactory");
        } catch (ClassNotFoundException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    /**
     * Each call repeats the class load and both method lookups; no result is cached.
     */
    public static <T> Constructor<T> newSerializationConstructor(Class<T> type, Constructor<?> objectConstructor) {
        Class<?> reflectionFactoryClass = loadReflectionFactoryClass();
        Object reflectionFactory = invokeReflectionFactory(reflectionFactoryClass);
        Method serializationConstructorMethod = getSerializationConstructorMethod(reflectionFactoryClass);
        try {
            // The cast is unchecked; the returned constructor allocates an instance of type while
            // running only objectConstructor's body.
            return (Constructor<T>) serializationConstructorMethod.invoke(reflectionFactory, type, objectConstructor);
        } catch (IllegalArgumentException e) {
            throw new WrappedRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new WrappedRuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new WrappedRuntimeException(e);
        }
    }

}
