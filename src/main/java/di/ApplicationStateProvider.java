/*
 * Supplies an ApplicationStateController by asking AppModule.provideApplicationStateController for
 * one. The module is given a MainThreadDispatcher taken from the injected Provider on each get().
 * The static provideApplicationState does the module call and the null check, so get() and any
 * direct caller share the same path; nothing is cached here.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.threading.MainThreadDispatcher;
import ch.tcs.android.misc.controllers.ApplicationStateController;

public final class ApplicationStateProvider implements Factory<ApplicationStateController> {
  private final AppModule module;

  private final Provider<MainThreadDispatcher> provider;

  public ApplicationStateProvider(AppModule module, Provider<MainThreadDispatcher> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApplicationStateProvider create(AppModule module,
      Provider<MainThreadDispatcher> provider) {
    return new ApplicationStateProvider(module, provider);
  }

  /**
   * The MainThreadDispatcher arrives under the parameter name appsFlyerManager. A null from the
   * module throws NullPointerException.
   */
  public static ApplicationStateController provideApplicationState(AppModule instance,
      MainThreadDispatcher appsFlyerManager) {
    return Preconditions.checkNotNull(instance.provideApplicationStateController(appsFlyerManager));
  }

  @Override
  public ApplicationStateController get() {
    return provideApplicationState(module, provider.get());
  }
}
