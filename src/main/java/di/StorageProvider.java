package di;

import android.content.Context;
import analytics.AnalyticsSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.contracts.NotBackupPreferencesContract;

/**
 * Needs a Context and a NotBackupPreferencesContract; both are resolved before the module is
 * called.
 */
public final class StorageProvider implements Factory<AnalyticsSdk> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<NotBackupPreferencesContract> dependency;

  public StorageProvider(AppModule module, Provider<Context> context,
      Provider<NotBackupPreferencesContract> dependency) {
    this.module = module;
    this.context = context;
    this.dependency = dependency;
  }

  public static StorageProvider create(AppModule module, Provider<Context> context,
      Provider<NotBackupPreferencesContract> dependency) {
    return new StorageProvider(module, context, dependency);
  }

  public static AnalyticsSdk provideStorage(AppModule instance, Context context,
      NotBackupPreferencesContract preferenceManager) {
    // The arguments keep the module's order of context then preferences; a null SDK is rejected.
    return Preconditions.checkNotNull(instance.provideAnalyticsSdk(context, preferenceManager));
  }

  @Override
  public AnalyticsSdk get() {
    return provideStorage(module, context.get(), dependency.get());
  }
}
