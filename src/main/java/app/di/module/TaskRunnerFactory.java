/*
 * Produces a RunnableExecutor by passing an Executor from executorProvider to
 * CoreModule.provideTaskRunner. The Executor is fetched on every get(), so each call may wrap a
 * different instance depending on how that provider is scoped.
 */
package app.di.module;

import app.concurrent.RunnableExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class TaskRunnerFactory implements Factory<RunnableExecutor> {
  private final CoreModule module;
  private final Provider<Executor> executorProvider;

  public TaskRunnerFactory(CoreModule module, Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public RunnableExecutor get() {
    return provideTaskRunner(module, executorProvider.get());
  }

  public static TaskRunnerFactory create(CoreModule module, Provider<Executor> executorProvider) {
    return new TaskRunnerFactory(module, executorProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static RunnableExecutor provideTaskRunner(CoreModule instance, Executor executor) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskRunner(executor));
  }
}
