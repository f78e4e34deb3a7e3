/*
 * Assembles a NotificationCenterPresenter from six dependencies. The factory is made through
 * create or its constructor with one provider per dependency, and it holds only those providers,
 * never a presenter. Each get() asks every provider for a value and hands the six results to the
 * static provideInstance. That method is the only place here that calls the presenter constructor.
 */
package menu;

import app.tracking3.AnalyticsManager;
import app.deviceinfo.SwipeMenuListener;
import app.launcher.ScreenLauncher;
import app.notifications2.NotificationCenter;
import app.utils.BaseHandlerHelper;

import javax.inject.Provider;
import modules.ModulesManager;
import dagger.internal.Factory;

/**
 * Produces a NotificationCenterPresenter, not a service; each get() builds a new instance.
 */
public final class ParkingServiceFactory implements Factory<NotificationCenterPresenter> {
  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  private final Provider<SwipeMenuListener> swipeMenuListenerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScreenLauncher> screenLauncherProvider;

  private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;

  /**
   * Providers are stored as given, with no null check, so a missing one fails only when get()
   * calls it.
   */
  public ParkingServiceFactory(Provider<ModulesManager> modulesManagerProvider,
      Provider<NotificationCenter> notificationCenterProvider,
      Provider<SwipeMenuListener> swipeMenuListenerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScreenLauncher> screenLauncherProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.swipeMenuListenerProvider = swipeMenuListenerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.screenLauncherProvider = screenLauncherProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
  }

  /**
   * Equivalent to the constructor, taking the same six providers in the same order.
   */
  public static ParkingServiceFactory create(Provider<ModulesManager> modulesManagerProvider,
      Provider<NotificationCenter> notificationCenterProvider,
      Provider<SwipeMenuListener> swipeMenuListenerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScreenLauncher> screenLauncherProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider) {
    return new ParkingServiceFactory(modulesManagerProvider, notificationCenterProvider, swipeMenuListenerProvider, analyticsManagerProvider, screenLauncherProvider, baseHandlerHelperProvider);
  }

  /**
   * The six arguments go to the NotificationCenterPresenter constructor in this exact order.
   */
  public static NotificationCenterPresenter provideInstance(ModulesManager modulesManager,
      NotificationCenter notificationCenter, SwipeMenuListener swipeMenuListener,
      AnalyticsManager analyticsManager, ScreenLauncher screenLauncher,
      BaseHandlerHelper baseHandlerHelper) {
    return new NotificationCenterPresenter(modulesManager, notificationCenter, swipeMenuListener, analyticsManager, screenLauncher, baseHandlerHelper);
  }

  @Override
  public NotificationCenterPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in field order; an
    // exception from one stops the rest and no presenter is built. Whether a provider hands back a
    // shared or a fresh dependency is up to that provider.
    return provideInstance(
        modulesManagerProvider.get(),
        notificationCenterProvider.get(),
        swipeMenuListenerProvider.get(),
        analyticsManagerProvider.get(),
        screenLauncherProvider.get(),
        baseHandlerHelperProvider.get());
  }
}
