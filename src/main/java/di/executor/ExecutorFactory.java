/*
 * Supplies RunnableExecutor instances for injection: get() takes the current Executor from its
 * provider and passes it to newInstance, which does the wrapping.
 */
package di.executor;

import app.concurrent.RunnableExecutor;

import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Wraps the supplied Executor in a fresh RunnableExecutor on each get(); no instance is shared.
 */
public final class ExecutorFactory implements Factory<RunnableExecutor> {
  private final Provider<Executor> executorProvider;

  public ExecutorFactory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public RunnableExecutor get() {
    return newInstance(executorProvider.get());
  }

  public static ExecutorFactory create(Provider<Executor> executorProvider) {
    return new ExecutorFactory(executorProvider);
  }

  /**
   * Callers that already hold an Executor can use this directly and skip the provider.
   */
  public static RunnableExecutor newInstance(Executor executor) {
    return new RunnableExecutor(executor);
  }
}
