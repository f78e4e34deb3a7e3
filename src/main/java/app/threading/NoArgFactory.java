/*
 * Supplies MainThreadDispatcher objects, which need no dependencies. The JVM initializes the
 * nested Holder class once, on the first getInstance() call, so all callers share one factory
 * without locking, while each get() still builds a new dispatcher.
 */
package app.threading;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<MainThreadDispatcher> {

    private static final class Holder {

        private static final NoArgFactory INSTANCE = new NoArgFactory();
    }

    public static NoArgFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static MainThreadDispatcher newInstance() {
        return new MainThreadDispatcher();
    }

    @Override
    public MainThreadDispatcher get() {
        return newInstance();
    }
}
