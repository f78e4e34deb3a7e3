/*
 * newInstance invokes the shared newObject method on the shared allocator, passing the target type
 * and Object.class, then casts the result to T. Every reflective failure, including runtime ones,
 * surfaces as WrappedRuntimeException.
 */
package app.reflect;

import app.exceptions.WrappedRuntimeException;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveInstantiator<T> extends InstantiatorBase<T> {
    public ReflectiveInstantiator(Class<T> type) {
        super(type);
    }

    @Override
    public T newInstance() {
        try {
            return type.cast(newObjectMethod.invoke(allocator, type, Object.class));
        } catch (RuntimeException e) {
            throw new WrappedRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new WrappedRuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new WrappedRuntimeException(e);
        }
    }
}
