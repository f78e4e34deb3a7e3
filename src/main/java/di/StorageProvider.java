package di;

import android.content.Context;
import app.analytics.AnalyticsSdk;
import app.di.Factory;
import app.di.Preconditions;
import app.inject.Provider2;
import app.modules.NotBackupPreferencesContract;

/**
 * Needs a Context and a NotBackupPreferencesContract; both are resolved before the module is
 * called.
 */
public final class StorageProvider implements Factory<AnalyticsSdk> {
  private final AppModule module;

  private final Provider2<Context> context;

  private final Provider2<NotBackupPreferencesContract> dependency;

  public StorageProvider(AppModule module, Provider2<Context> context,
      Provider2<NotBackupPreferencesContract> dependency) {
    this.module = module;
    this.context = context;
    this.dependency = dependency;
  }

  public static StorageProvider create(AppModule module, Provider2<Context> context,
      Provider2<NotBackupPreferencesContract> dependency) {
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
