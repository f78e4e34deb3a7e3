/*
 * Forwards to CoreModule.provideExecutor without inputs. Each get calls it again, so whether all
 * users share one Executor depends on that method. A null result throws NullPointerException.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory<Executor> {
  private final CoreModule module;

  public ExecutorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(CoreModule module) {
    return new ExecutorFactory(module);
  }

  public static Executor provideExecutor(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
