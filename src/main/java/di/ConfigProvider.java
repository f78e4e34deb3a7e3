/*
 * Provides LoadingTimeTracking by handing a LoadingTimeTracer, resolved from the injected
 * Provider, to AppModule.provideLoadingTimeTracking. The static provideConfig does the module call
 * and the null check. get() adds only the dependency lookup, and nothing is cached between calls.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import performance.LoadingTimeTracking;
import app.singleton.LoadingTimeTracer;

public final class ConfigProvider implements Factory<LoadingTimeTracking> {
  private final AppModule module;

  private final Provider<LoadingTimeTracer> provider;

  public ConfigProvider(AppModule module, Provider<LoadingTimeTracer> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConfigProvider create(AppModule module,
      Provider<LoadingTimeTracer> provider) {
    return new ConfigProvider(module, provider);
  }

  /**
   * A null result throws NullPointerException instead of being returned.
   */
  public static LoadingTimeTracking provideConfig(AppModule instance,
      LoadingTimeTracer loadingTimeTracer) {
    return Preconditions.checkNotNull(instance.provideLoadingTimeTracking(loadingTimeTracer));
  }

  @Override
  public LoadingTimeTracking get() {
    return provideConfig(module, provider.get());
  }
}
