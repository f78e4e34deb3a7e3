package app.di7;

import app.concurrent.RunnableExecutor;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds RunnableExecutor from the Executor supplied by the provider, which is the binding
 * ExecutorFactory produces.
 */
public final class AsyncManagerFactory implements Factory<RunnableExecutor> {
  private final TCSSDKModule module;

  private final Provider<Executor> provider;

  public AsyncManagerFactory(TCSSDKModule module, Provider<Executor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RunnableExecutor get() {
    // An executor is fetched on each call; whether it is shared depends on how that provider is
    // bound.
    return provide(module, provider.get());
  }

  public static AsyncManagerFactory create(TCSSDKModule module, Provider<Executor> provider) {
    return new AsyncManagerFactory(module, provider)
        ;
  }

  /**
   * A null RunnableExecutor throws NullPointerException at provision time.
   */
  public static RunnableExecutor provide(TCSSDKModule module, Executor executor) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAsyncManager(executor));
  }
}
