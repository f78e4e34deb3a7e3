/*
 * Builds an AnalyticsSdk from two inputs, an Android Context and a NotBackupPreferencesContract,
 * through AppModule.provideAnalyticsSdk. get() resolves the context first and the preferences
 * contract second. The static provideStorage then forwards both and null-checks the result. The
 * contract type is what ProfileProvider produces, and the AnalyticsSdk type is what
 * DataSourceProvider consumes.
 */
package di;

import android.content.Context;
import analytics.AnalyticsSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.contracts.NotBackupPreferencesContract;

public final class StorageProvider implements Factory<AnalyticsSdk> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotBackupPreferencesContract> preferenceManagerProvider;

  public StorageProvider(AppModule module, Provider<Context> contextProvider,
      Provider<NotBackupPreferencesContract> preferenceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static StorageProvider create(AppModule module, Provider<Context> contextProvider,
      Provider<NotBackupPreferencesContract> preferenceManagerProvider) {
    return new StorageProvider(module, contextProvider, preferenceManagerProvider);
  }

  /**
   * Arguments keep the module's order, with the context before the preferences.
   */
  public static AnalyticsSdk provideStorage(AppModule instance, Context context,
      NotBackupPreferencesContract preferenceManager) {
    return Preconditions.checkNotNull(instance.provideAnalyticsSdk(context, preferenceManager));
  }

  @Override
  public AnalyticsSdk get() {
    return provideStorage(module, contextProvider.get(), preferenceManagerProvider.get());
  }
}
