/*
 * Dagger factory that turns the Executor supplied by its Provider into a RunnableExecutor; each
 * get() call asks the provider again and wraps the result in a new RunnableExecutor through
 * create.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ExecutorFactory implements Factory<RunnableExecutor> {
    private final Provider<Executor> provider;

    public ExecutorFactory(Provider<Executor> provider) {
        this.provider = provider;
    }

    public static ExecutorFactory executorProvider(Provider<Executor> provider) {
        return new ExecutorFactory(provider);
    }

    public static RunnableExecutor create(Executor executor) {
        return new RunnableExecutor(executor);
    }

    @Override
    public RunnableExecutor get() {
        return create(provider.get());
    }
}
