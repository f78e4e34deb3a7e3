package app.di7;

import app.executor.AsyncManager;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds AsyncManager from the Executor supplied by the provider, which is the binding
 * ExecutorFactory produces.
 */
public final class AsyncManagerFactory implements Factory<AsyncManager> {
  private final TCSSDKModule module;

  private final Provider<Executor> provider;

  public AsyncManagerFactory(TCSSDKModule module, Provider<Executor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AsyncManager get() {
    // An executor is fetched on each call; whether it is shared depends on how that provider is
    // bound.
    return provide(module, provider.get());
  }

  public static AsyncManagerFactory create(TCSSDKModule module, Provider<Executor> provider) {
    return new AsyncManagerFactory(module, provider)
        ;
  }

  /**
   * A null AsyncManager throws NullPointerException at provision time.
   */
  public static AsyncManager provide(TCSSDKModule module, Executor executor) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAsyncManager(executor));
  }
}
