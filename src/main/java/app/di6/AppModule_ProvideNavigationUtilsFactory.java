/*
 * Narrows a MainThreadDispatcher to the BaseHandlerHelper type via
 * AppModule.provideNavigationUtils. get() reads utilsProvider each time, hands the dispatcher to
 * the module and returns its result, so any sharing comes from how that provider is scoped.
 */
package app.di6;

import app.threading.MainThreadDispatcher;
import app.utils.BaseHandlerHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the MainThreadDispatcher on as the app's BaseHandlerHelper.
 */
public final class AppModule_ProvideNavigationUtilsFactory implements Factory<BaseHandlerHelper> {
  private final AppModule module;
  private final Provider<MainThreadDispatcher> utilsProvider;

  public AppModule_ProvideNavigationUtilsFactory(AppModule module, Provider<MainThreadDispatcher> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public BaseHandlerHelper get() {
    return provideNavigationUtils(module, utilsProvider.get());
  }

  public static AppModule_ProvideNavigationUtilsFactory create(AppModule module, Provider<MainThreadDispatcher> utilsProvider) {
    return new AppModule_ProvideNavigationUtilsFactory(module, utilsProvider);
  }

  /**
   * A null BaseHandlerHelper from the module throws NullPointerException.
   */
  public static BaseHandlerHelper provideNavigationUtils(AppModule instance, MainThreadDispatcher utils) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationUtils(utils));
  }
}
