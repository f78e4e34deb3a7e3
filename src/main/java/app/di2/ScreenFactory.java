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

/**
 * Each get pulls all seven dependencies and builds a new NotificationsCenter; no instance is kept.
 */
public final class ScreenFactory implements Factory<NotificationsCenter> {
  private final Provider<ModulesManager> repositoryProvider;

  private final Provider<ApplicationStateController> stateControllerProvider;

  private final Provider<NotificationListener> storageProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<BaseHandlerHelper> networkProvider;

  private final Provider<RunnableExecutor> analyticsProvider;

  private final Provider<AppInfoNotificationRepository> preferencesProvider;

  public ScreenFactory(Provider<ModulesManager> repositoryProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<NotificationListener> storageProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<BaseHandlerHelper> networkProvider,
      Provider<RunnableExecutor> analyticsProvider,
      Provider<AppInfoNotificationRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.storageProvider = storageProvider;
    this.componentsProvider = componentsProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationsCenter get() {
    // The arguments pass in field order, and that order has to match the constructor of
    // NotificationsCenter, because nothing else checks it.
    return provideScreen(repositoryProvider.get(), stateControllerProvider.get(), storageProvider.get(), componentsProvider.get(), networkProvider.get(), analyticsProvider.get(), preferencesProvider.get());
  }

  public static ScreenFactory create(Provider<ModulesManager> repositoryProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<NotificationListener> storageProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<BaseHandlerHelper> networkProvider,
      Provider<RunnableExecutor> analyticsProvider,
      Provider<AppInfoNotificationRepository> preferencesProvider) {
    return new ScreenFactory(repositoryProvider, stateControllerProvider, storageProvider, componentsProvider, networkProvider, analyticsProvider, preferencesProvider);
  }

  /**
   * Static so callers holding the dependencies can build the object without a Provider; the
   * parameter order matches the constructor.
   */
  public static NotificationsCenter provideScreen(ModulesManager repository,
      ApplicationStateController stateController, NotificationListener storage,
      TCSComponentsProvider components, BaseHandlerHelper network, RunnableExecutor analytics,
      AppInfoNotificationRepository preferences) {
    return new NotificationsCenter(repository, stateController, storage, components, network, analytics, preferences);
  }
}
