/*
 * Supplies the Executor created by TCSSDKModule.provideExecutor. The module needs no inputs, and
 * the static provide rejects a null executor.
 */
package app.di7;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory<Executor> {
  private final TCSSDKModule module;

  public ExecutorFactory(TCSSDKModule module) {
    this.module = module;
  }

  /**
   * Delegates to the module on every call.
   */
  @Override
  public Executor get() {
    return provide(module);
  }

  public static ExecutorFactory create(TCSSDKModule module) {
    return new ExecutorFactory(module)
        ;
  }

  /**
   * A null Executor from the module raises NullPointerException.
   */
  public static Executor provide(TCSSDKModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideExecutor());
  }
}
