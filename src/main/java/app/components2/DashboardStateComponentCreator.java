/*
 * Builds a DashboardStateComponent around DashboardStateListeners in Dagger's factory form.
 * create() stores the provider, get() takes an instance from it, and newInstance passes it to the
 * constructor.
 */
package app.components2;

import dagger.internal.Factory;
import dashboard.DashboardStateListeners;
import javax.inject.Provider;

/**
 * Makes the dashboard state component the modules get.
 */
public final class DashboardStateComponentCreator implements Factory<DashboardStateComponent> {
  private final Provider<DashboardStateListeners> dashboardStateManagerProvider;

  public DashboardStateComponentCreator(Provider<DashboardStateListeners> dashboardStateManagerProvider) {
    this.dashboardStateManagerProvider = dashboardStateManagerProvider;
  }

  @Override
  public DashboardStateComponent get() {
    // The provider is asked once per get(); nothing is fetched while only the factory exists.
    return newInstance(dashboardStateManagerProvider.get());
  }

  public static DashboardStateComponentCreator create(Provider<DashboardStateListeners> dashboardStateManagerProvider) {
    return new DashboardStateComponentCreator(dashboardStateManagerProvider);
  }

  public static DashboardStateComponent newInstance(DashboardStateListeners dashboardStateManager) {
    return new DashboardStateComponent(dashboardStateManager);
  }
}
