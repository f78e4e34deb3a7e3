package di.executor;

import app.provider.Provider2;
import di.factory.Factory;

import java.util.concurrent.Executor;

/**
 * Wraps the supplied Executor in a fresh TaskExecutor on each get(); no instance is shared.
 */
public final class ExecutorFactory implements Factory<TaskExecutor> {
  private final Provider2<Executor> executor;

  public ExecutorFactory(Provider2<Executor> executor) {
    this.executor = executor;
  }

  @Override
  public TaskExecutor get() {
    return newInstance(executor.get());
  }

  public static ExecutorFactory create(Provider2<Executor> executor) {
    return new ExecutorFactory(executor);
  }

  public static TaskExecutor newInstance(Executor executor) {
    return new TaskExecutor(executor);
  }
}
