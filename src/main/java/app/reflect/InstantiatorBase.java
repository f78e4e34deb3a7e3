/*
 * Base for factories that allocate instances of one fixed Class. The constructor records the type
 * and ensures the reflective method and an allocator stream are ready. Both are static, so they
 * are set up once and shared by every subclass instance.
 */
package app.reflect;

import app.exceptions.WrappedRuntimeException;
import di.factory.Factory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;

/**
 * Creates objects without running their own constructors, through the hidden
 * {@code ObjectInputStream.newObject} method.
 *
 * @param <T> Object type
 */
public abstract class InstantiatorBase<T> implements Factory<T> {
    static Method newObjectMethod;
    static ObjectInputStream allocator;
    protected final Class<T> type;

    public InstantiatorBase(Class<T> type) {
        this.type = type;
        initialize();
    }

    private static void initialize() {
        // Setup runs only while newObjectMethod is still null, so later constructors skip the
        // lookup. Every failure, runtime ones included, is rethrown as WrappedRuntimeException.
        if (newObjectMethod == null) {
            try {
                newObjectMethod =
                        ObjectInputStream.class.getDeclaredMethod("newObject", Class.class, Class.class);
                newObjectMethod.setAccessible(true);
                allocator = new AllocatingObjectInputStream();
            } catch (RuntimeException e) {
                throw new WrappedRuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new WrappedRuntimeException(e);
            } catch (IOException e) {
                throw new WrappedRuntimeException(e);
            }
        }
    }

    private static class AllocatingObjectInputStream extends ObjectInputStream {
        /**
         * The protected no-argument ObjectInputStream constructor needs no underlying stream, and
         * only a subclass can call it.
         */
        public AllocatingObjectInputStream() throws IOException {
            super();
        }
    }
}
