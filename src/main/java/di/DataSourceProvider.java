/*
 * Wraps an AnalyticsSdk into an AnalyticsWrapper through AppModule.provideAnalyticsWrapper. On
 * each get() the SDK is fetched from its Provider first, then the static provideDataSource calls
 * the module and checks for null.
 */
package di;

import analytics.AnalyticsSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracking3.AnalyticsWrapper;

public final class DataSourceProvider implements Factory<AnalyticsWrapper> {
  private final AppModule module;

  private final Provider<AnalyticsSdk> provider;

  public DataSourceProvider(AppModule module, Provider<AnalyticsSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataSourceProvider create(AppModule module, Provider<AnalyticsSdk> provider) {
    return new DataSourceProvider(module, provider);
  }

  /**
   * StorageProvider in this package is a Factory of AnalyticsSdk, the type consumed here.
   */
  public static AnalyticsWrapper provideDataSource(AppModule instance,
      AnalyticsSdk analyticsSdk) {
    return Preconditions.checkNotNull(instance.provideAnalyticsWrapper(analyticsSdk));
  }

  @Override
  public AnalyticsWrapper get() {
    return provideDataSource(module, provider.get());
  }
}
