/*
 * Exposes a DashboardStateComponent as a TCSDashboardStateComponent via
 * ComponentModule.provideDashboardStateComponent. get() pulls the component from the provider and
 * delegates to the static provide, which calls the module and rejects null.
 */
package app.di7;

import app.components2.DashboardStateComponent;
import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardStateComponentFactory implements
    Factory<TCSDashboardStateComponent> {
  private final ComponentModule module;

  private final Provider<DashboardStateComponent> provider;

  public DashboardStateComponentFactory(ComponentModule module,
      Provider<DashboardStateComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the provider before delegating; nothing is cached here.
   */
  @Override
  public TCSDashboardStateComponent get() {
    return provide(module, provider.get());
  }

  public static DashboardStateComponentFactory create(
      ComponentModule module,
      Provider<DashboardStateComponent> provider) {
    return new DashboardStateComponentFactory(module, provider)
        ;
  }

  /**
   * Static so a caller with a resolved component can skip the provider; a null module result
   * throws NullPointerException.
   */
  public static TCSDashboardStateComponent provide(
      ComponentModule module,
      DashboardStateComponent dashboardStateComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideDashboardStateComponent(dashboardStateComponent));
  }
}
