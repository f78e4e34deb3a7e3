package di.executor;

import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Wraps the supplied Executor in a fresh TaskExecutor on each get(); no instance is shared.
 */
public final class ExecutorFactory implements Factory<TaskExecutor> {
  private final Provider<Executor> executor;

  public ExecutorFactory(Provider<Executor> executor) {
    this.executor = executor;
  }

  @Override
  public TaskExecutor get() {
    return newInstance(executor.get());
  }

  public static ExecutorFactory create(Provider<Executor> executor) {
    return new ExecutorFactory(executor);
  }

  public static TaskExecutor newInstance(Executor executor) {
    return new TaskExecutor(executor);
  }
}
