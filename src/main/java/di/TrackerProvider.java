/*
 * Supplies a UserLoginController from a TCSComponentsProvider through
 * AppModule.provideUserLoginController. get() fetches the components provider from its Provider
 * each time. The static provideTracker invokes the module and throws NullPointerException on null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.UserLoginController;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

public final class TrackerProvider implements Factory<UserLoginController> {
  private final AppModule module;

  private final Provider<TCSComponentsProvider> provider;

  public TrackerProvider(AppModule module, Provider<TCSComponentsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TrackerProvider create(AppModule module,
      Provider<TCSComponentsProvider> provider) {
    return new TrackerProvider(module, provider);
  }

  /**
   * The returned type is also one of MainControllerProvider's five inputs.
   */
  public static UserLoginController provideTracker(AppModule instance,
      TCSComponentsProvider coreProvider) {
    return Preconditions.checkNotNull(instance.provideUserLoginController(coreProvider));
  }

  @Override
  public UserLoginController get() {
    return provideTracker(module, provider.get());
  }
}
