package di;

import app.analytics.AnalyticsSdk;
import app.di.Factory;
import app.di.Preconditions;
import app.inject.Provider2;
import app.tracking3.AnalyticsWrapper;

/**
 * The AnalyticsSdk is resolved from its provider on each get(), not captured once.
 */
public final class DataSourceProvider implements Factory<AnalyticsWrapper> {
  private final AppModule module;

  private final Provider2<AnalyticsSdk> provider;

  public DataSourceProvider(AppModule module, Provider2<AnalyticsSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataSourceProvider create(AppModule module, Provider2<AnalyticsSdk> provider) {
    return new DataSourceProvider(module, provider);
  }

  public static AnalyticsWrapper provideDataSource(AppModule instance,
      AnalyticsSdk analyticsSdk) {
    // A null from provideAnalyticsWrapper fails here rather than later at the point of use.
    return Preconditions.checkNotNull(instance.provideAnalyticsWrapper(analyticsSdk));
  }

  @Override
  public AnalyticsWrapper get() {
    return provideDataSource(module, provider.get());
  }
}
