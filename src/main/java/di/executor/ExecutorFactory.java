package di.executor;

import app.concurrent.RunnableExecutor;

import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Wraps the supplied Executor in a fresh RunnableExecutor on each get(); no instance is shared.
 */
public final class ExecutorFactory implements Factory<RunnableExecutor> {
  private final Provider<Executor> executor;

  public ExecutorFactory(Provider<Executor> executor) {
    this.executor = executor;
  }

  @Override
  public RunnableExecutor get() {
    return newInstance(executor.get());
  }

  public static ExecutorFactory create(Provider<Executor> executor) {
    return new ExecutorFactory(executor);
  }

  public static RunnableExecutor newInstance(Executor executor) {
    return new RunnableExecutor(executor);
  }
}
