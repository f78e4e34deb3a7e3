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
 * Combines five dependencies into an AppLoginDelegate. The numbered fields must stay matched to
 * their types, because the constructor, create() and get() all pass them by position.
 */
public final class MainControllerProvider implements Factory<AppLoginDelegate> {
  private final AppModule module;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<LoginLogManager> provider;

  private final Provider<UserLoginController> provider2;

  private final Provider<CommonPreferenceManager> provider3;

  private final Provider<ServerNamesProvider> provider4;

  public MainControllerProvider(AppModule module,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<LoginLogManager> provider,
      Provider<UserLoginController> provider2,
      Provider<CommonPreferenceManager> provider3,
      Provider<ServerNamesProvider> provider4) {
    this.module = module;
    this.componentsProvider = componentsProvider;
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  public static MainControllerProvider create(AppModule module,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<LoginLogManager> provider,
      Provider<UserLoginController> provider2,
      Provider<CommonPreferenceManager> provider3,
      Provider<ServerNamesProvider> provider4) {
    return new MainControllerProvider(module, componentsProvider, provider, provider2, provider3,
        provider4);
  }

  public static AppLoginDelegate provideMainController(AppModule instance,
      TCSComponentsProvider coreProvider, LoginLogManager loginLogManager,
      UserLoginController userLoginController, CommonPreferenceManager commonPreferenceManager,
      ServerNamesProvider serverNamesProvider) {
    // The argument order must match provideLoginLogger exactly: components, log manager, login
    // controller, preferences, then server names. A null delegate throws here.
    return Preconditions.checkNotNull(instance.provideLoginLogger(coreProvider, loginLogManager,
        userLoginController, commonPreferenceManager, serverNamesProvider));
  }

  @Override
  public AppLoginDelegate get() {
    // All five providers are resolved on each call, so every get() can produce a new delegate.
    return provideMainController(module, componentsProvider.get(), provider.get(), provider2.get(),
        provider3.get(), provider4.get());
  }
}
