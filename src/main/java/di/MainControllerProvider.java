/*
 * Assembles an AppLoginDelegate from five inputs resolved when get() is called: a
 * TCSComponentsProvider, a LoginLogManager, a UserLoginController, a CommonPreferenceManager and a
 * ServerNamesProvider. get() calls each Provider in that order. The static provideMainController
 * then forwards all five to AppModule.provideLoginLogger and null-checks the result. Several
 * inputs are the same types that sibling factories in this package produce, such as
 * UserLoginController from TrackerProvider and CommonPreferenceManager from SettingsProvider.
 */
package di;

import app.deviceinfo.ServerNamesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login2.AppLoginDelegate;
import login.LoginLogManager;
import login.UserLoginController;
import app.contracts.CommonPreferenceManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

/**
 * Combines five dependencies into an AppLoginDelegate. The constructor, create() and get() all
 * pass the providers by position.
 */
public final class MainControllerProvider implements Factory<AppLoginDelegate> {
  private final AppModule module;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<LoginLogManager> loginLogManagerProvider;

  private final Provider<UserLoginController> userLoginControllerProvider;

  private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;

  private final Provider<ServerNamesProvider> serverNamesProviderProvider;

  /**
   * Stores the module and each Provider unresolved; no dependency is fetched until get() runs.
   */
  public MainControllerProvider(AppModule module,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<LoginLogManager> loginLogManagerProvider,
      Provider<UserLoginController> userLoginControllerProvider,
      Provider<CommonPreferenceManager> commonPreferenceManagerProvider,
      Provider<ServerNamesProvider> serverNamesProviderProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
    this.loginLogManagerProvider = loginLogManagerProvider;
    this.userLoginControllerProvider = userLoginControllerProvider;
    this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
    this.serverNamesProviderProvider = serverNamesProviderProvider;
  }

  public static MainControllerProvider create(AppModule module,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<LoginLogManager> loginLogManagerProvider,
      Provider<UserLoginController> userLoginControllerProvider,
      Provider<CommonPreferenceManager> commonPreferenceManagerProvider,
      Provider<ServerNamesProvider> serverNamesProviderProvider) {
    return new MainControllerProvider(module, componentsProvider, loginLogManagerProvider, userLoginControllerProvider, commonPreferenceManagerProvider,
        serverNamesProviderProvider);
  }

  /**
   * Arguments go to provideLoginLogger in the same order they are received. A null result throws
   * NullPointerException.
   */
  public static AppLoginDelegate provideMainController(AppModule instance,
      TCSComponentsProvider coreProvider, LoginLogManager loginLogManager,
      UserLoginController userLoginController, CommonPreferenceManager commonPreferenceManager,
      ServerNamesProvider serverNamesProvider) {
    return Preconditions.checkNotNull(instance.provideLoginLogger(coreProvider, loginLogManager,
        userLoginController, commonPreferenceManager, serverNamesProvider));
  }

  @Override
  public AppLoginDelegate get() {
    // Each Provider is invoked once per get(), so every call may hand the module fresh instances
    // unless those providers cache them. An exception from any Provider stops the call before the
    // module is reached.
    return provideMainController(module, componentsProvider.get(), loginLogManagerProvider.get(), userLoginControllerProvider.get(),
        commonPreferenceManagerProvider.get(), serverNamesProviderProvider.get());
  }
}
