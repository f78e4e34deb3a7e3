/*
 * Supplies the DataStore that the graph injects. On every get, the PreferencesStorage from
 * managerProvider is resolved and handed to AppModule's bindPushManager, whose return value is the
 * DataStore. A null return throws NullPointerException.
 */
package modules;

import app.model.DataStore;
import app.prefs2.PreferencesStorage;
import app.push.di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideStateManagerFactory implements Factory<DataStore> {
  private final AppModule module;
  private final Provider<PreferencesStorage> managerProvider;

  public AppModule_ProvideStateManagerFactory(AppModule module, Provider<PreferencesStorage> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DataStore get() {
    return provideStateManager(module, managerProvider.get());
  }

  public static AppModule_ProvideStateManagerFactory create(AppModule module, Provider<PreferencesStorage> managerProvider) {
    return new AppModule_ProvideStateManagerFactory(module, managerProvider);
  }

  /**
   * Usable directly when a PreferencesStorage is already at hand.
   */
  public static DataStore provideStateManager(AppModule instance, PreferencesStorage manager) {
    return Preconditions.checkNotNullFromProvides(instance.bindPushManager(manager));
  }
}
