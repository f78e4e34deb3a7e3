/*
 * Supplies SharedPreferences from AppModule's providePreferences, fetched only at get time and not
 * in create, so the module must be ready by the first get; a null result throws
 * NullPointerException.
 */
package modules;

import android.content.SharedPreferences;
import app.push.di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module);
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module) {
    return new AppModule_ProvidePreferencesFactory(module);
  }

  public static SharedPreferences providePreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences());
  }
}
