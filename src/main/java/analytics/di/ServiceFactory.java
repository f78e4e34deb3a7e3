/*
 * Binds the AppSettings interface by resolving an AppSettingsImpl and passing it through
 * UserPreferenceModule.provideUserPreferenceManager. Callers depend only on the interface, while
 * the module decides which object implements it.
 */
package analytics.di;

import app.events2.AppSettings;
import app.events2.AppSettingsImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<AppSettings> {
  private final UserPreferenceModule userPreferenceModule;

  /**
   * Resolved on each get() before the module call, so any failure while building AppSettingsImpl
   * surfaces from get() rather than from create.
   */
  private final Provider<AppSettingsImpl> appSettingsImpl;

  public ServiceFactory(UserPreferenceModule userPreferenceModule,
      Provider<AppSettingsImpl> appSettingsImpl) {
    this.userPreferenceModule = userPreferenceModule;
    this.appSettingsImpl = appSettingsImpl;
  }

  public static ServiceFactory create(UserPreferenceModule userPreferenceModule,
      Provider<AppSettingsImpl> appSettingsImpl) {
    return new ServiceFactory(userPreferenceModule, appSettingsImpl);
  }

  /**
   * The result of the module call passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppSettings provideInstance(UserPreferenceModule userPreferenceModule,
      AppSettingsImpl appSettingsImpl) {
    return Preconditions.checkNotNullFromProvides(userPreferenceModule.provideUserPreferenceManager(appSettingsImpl));
  }

  @Override
  public AppSettings get() {
    // A null from the module throws a NullPointerException here rather than reaching the caller.
    return provideInstance(userPreferenceModule, appSettingsImpl.get());
  }
}
