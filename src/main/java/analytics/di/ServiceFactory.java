package analytics.di;

import app.events2.AppSettings;
import app.events2.AppSettingsImpl;
import c10.a_2;
import ry.c_2;
import ry.f_2;

/**
 * This exposes AppSettingsImpl as AppSettings through the module method named
 * provideUserPreferenceManager. Each get() fetches the implementation provider again.
 */
public final class ServiceFactory implements c_2<AppSettings> {
  private final UserPreferenceModule userPreferenceModule;

  private final a_2<AppSettingsImpl> appSettingsImpl;

  public ServiceFactory(UserPreferenceModule userPreferenceModule,
      a_2<AppSettingsImpl> appSettingsImpl) {
    this.userPreferenceModule = userPreferenceModule;
    this.appSettingsImpl = appSettingsImpl;
  }

  public static ServiceFactory create(UserPreferenceModule userPreferenceModule,
      a_2<AppSettingsImpl> appSettingsImpl) {
    return new ServiceFactory(userPreferenceModule, appSettingsImpl);
  }

  /**
   * The result of the module call passes through f_2.e before it is returned.
   */
  public static AppSettings provideInstance(UserPreferenceModule userPreferenceModule,
      AppSettingsImpl appSettingsImpl) {
    return f_2.e(userPreferenceModule.provideUserPreferenceManager(appSettingsImpl));
  }

  @Override
  public AppSettings get() {
    return provideInstance(userPreferenceModule, appSettingsImpl.get());
  }
}
