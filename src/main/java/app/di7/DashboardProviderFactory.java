/*
 * Builds DashboardStateListeners by handing a DashboardStateDispatcher, taken fresh from its
 * provider on each get(), to the SDK module's provideDashboardStateManager. The module's result
 * goes through Preconditions.checkNotNullFromProvides, so a null from the module fails here
 * instead of reaching the injected code.
 */
package app.di7;

import app.dashboard.DashboardStateDispatcher;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dashboard.DashboardStateListeners;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardProviderFactory implements Factory<DashboardStateListeners> {
  private final TCSSDKModule module;

  private final javax.inject.Provider<DashboardStateDispatcher> delegateProvider;

  public DashboardProviderFactory(TCSSDKModule module,
      javax.inject.Provider<DashboardStateDispatcher> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public DashboardStateListeners get() {
    return provide(module, delegateProvider.get());
  }

  public static DashboardProviderFactory create(TCSSDKModule module,
      javax.inject.Provider<DashboardStateDispatcher> delegateProvider) {
    return new DashboardProviderFactory(module, delegateProvider);
  }

  /**
   * Kept static so a dispatcher already at hand can be turned into listeners without a provider or
   * factory instance.
   */
  public static DashboardStateListeners provide(TCSSDKModule instance,
      DashboardStateDispatcher delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardStateManager(delegate));
  }
}
