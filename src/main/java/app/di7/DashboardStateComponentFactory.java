package app.di7;

import app.components2.DashboardStateComponent;
import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Lets TCSDashboardStateComponent be satisfied by the app's DashboardStateComponent through
 * ComponentModule.
 */
public final class DashboardStateComponentFactory implements
    Factory<TCSDashboardStateComponent> {
  private final ComponentModule serviceFactory;

  private final Provider<DashboardStateComponent> provider;

  public DashboardStateComponentFactory(ComponentModule serviceFactory,
      Provider<DashboardStateComponent> provider) {
    this.serviceFactory = serviceFactory;
    this.provider = provider;
  }

  @Override
  public TCSDashboardStateComponent get() {
    // The provider is consulted each time; this factory keeps no reference to earlier results.
    return provide(serviceFactory, provider.get());
  }

  public static DashboardStateComponentFactory create(
      ComponentModule serviceFactory,
      Provider<DashboardStateComponent> provider) {
    return new DashboardStateComponentFactory(serviceFactory, provider)
        ;
  }

  /**
   * checkNotNullFromProvides turns a null result into NullPointerException, so consumers of the
   * dashboard state type never receive null.
   */
  public static TCSDashboardStateComponent provide(
      ComponentModule serviceFactory,
      DashboardStateComponent dashboardStateComponent) {
    return Preconditions.checkNotNullFromProvides(
        serviceFactory.provideDashboardStateComponent(dashboardStateComponent));
  }
}
