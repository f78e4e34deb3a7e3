package app.di7;

import app.dashboard.DashboardStateDispatcher;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dashboard.DashboardStateListeners;
import ry.c_2;
import ry.f_2;

/**
 * Builds DashboardStateListeners by handing a DashboardStateDispatcher to the module's
 * provideDashboardStateManager. The dispatcher is fetched fresh on each get().
 */
public final class DashboardProviderFactory implements c_2<DashboardStateListeners> {
  private final TCSSDKModule module;

  private final c10.a_2<DashboardStateDispatcher> delegateProvider;

  public DashboardProviderFactory(TCSSDKModule module,
      c10.a_2<DashboardStateDispatcher> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public DashboardStateListeners get() {
    return provide(module, delegateProvider.get());
  }

  public static DashboardProviderFactory create(TCSSDKModule module,
      c10.a_2<DashboardStateDispatcher> delegateProvider) {
    return new DashboardProviderFactory(module, delegateProvider);
  }

  public static DashboardStateListeners provide(TCSSDKModule instance,
      DashboardStateDispatcher delegate) {
    return f_2.e(instance.provideDashboardStateManager(delegate));
  }
}
