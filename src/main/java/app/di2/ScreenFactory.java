/*
 * Builds a NotificationsCenter from seven injected dependencies, among them the ModulesManager,
 * the ApplicationStateController, a NotificationListener and the AppInfoNotificationRepository.
 * get() asks each Provider for a value in field order and passes them to provideScreen, which
 * constructs a new NotificationsCenter per call. The class keeps no center of its own, so any
 * sharing of one center comes from how this factory is bound, not from the factory.
 */
package app.di2;

import javax.inject.Provider;

import app.concurrent.RunnableExecutor;

import app.deviceinfo.NotificationListener;

import app.notifications2.AppInfoNotificationRepository;

import app.utils.BaseHandlerHelper;

import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import modules.ModulesManager;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory<NotificationsCenter> {
  /**
   * All seven fields are Providers, resolved lazily only when get() runs.
   */
  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<ApplicationStateController> stateControllerProvider;

  private final Provider<NotificationListener> notificationListenerProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;

  private final Provider<RunnableExecutor> runnableExecutorProvider;

  private final Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider;

  public ScreenFactory(Provider<ModulesManager> modulesManagerProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<NotificationListener> notificationListenerProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider,
      Provider<RunnableExecutor> runnableExecutorProvider,
      Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider) {
    // The constructor only stores the providers and queries none of them.
    this.modulesManagerProvider = modulesManagerProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.notificationListenerProvider = notificationListenerProvider;
    this.componentsProvider = componentsProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
    this.runnableExecutorProvider = runnableExecutorProvider;
    this.appInfoNotificationRepositoryProvider = appInfoNotificationRepositoryProvider;
  }

  @Override
  public NotificationsCenter get() {
    // Arguments are evaluated left to right, so modulesManagerProvider is queried first and
    // appInfoNotificationRepositoryProvider last; a throwing provider stops the build before the
    // later ones.
    return provideScreen(modulesManagerProvider.get(), stateControllerProvider.get(), notificationListenerProvider.get(), componentsProvider.get(), baseHandlerHelperProvider.get(), runnableExecutorProvider.get(), appInfoNotificationRepositoryProvider.get());
  }

  /**
   * Parameters mirror the constructor's order; each has a distinct type argument, so a swapped
   * pair is a compile error.
   */
  public static ScreenFactory create(Provider<ModulesManager> modulesManagerProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<NotificationListener> notificationListenerProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider,
      Provider<RunnableExecutor> runnableExecutorProvider,
      Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider) {
    return new ScreenFactory(modulesManagerProvider, stateControllerProvider, notificationListenerProvider, componentsProvider, baseHandlerHelperProvider, runnableExecutorProvider, appInfoNotificationRepositoryProvider);
  }

  /**
   * The RunnableExecutor parameter is named taskExecutor here; the values go straight to the
   * NotificationsCenter constructor with no null check.
   */
  public static NotificationsCenter provideScreen(ModulesManager modulesManager,
      ApplicationStateController stateController, NotificationListener notificationListener,
      TCSComponentsProvider componentsProvider, BaseHandlerHelper baseHandlerHelper, RunnableExecutor taskExecutor,
      AppInfoNotificationRepository appInfoNotificationRepository) {
    return new NotificationsCenter(modulesManager, stateController, notificationListener, componentsProvider, baseHandlerHelper, taskExecutor, appInfoNotificationRepository);
  }
}
