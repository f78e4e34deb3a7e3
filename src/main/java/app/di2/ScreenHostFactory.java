package app.di2;

import android.content.Context;

import javax.inject.Provider;

import app.tracking3.AnalyticsManager;

import app.deviceinfo.NotificationIconHelper;

import app.notifications2.NotificationCenter;

import app.utils.BaseHandlerHelper;

import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.contracts.DataSource;
import modules.ModulesManager;

import dagger.internal.Factory;

/**
 * Each get pulls all nine dependencies and builds a new PushNotificationHandler, including a fresh
 * Context lookup.
 */
public final class ScreenHostFactory implements Factory<PushNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ModulesManager> repositoryProvider;

  private final Provider<ApplicationStateController> stateControllerProvider;

  private final Provider<DataSource> dataSourceProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<NotificationIconHelper> storageProvider;

  private final Provider<AnalyticsManager> loggerProvider;

  private final Provider<BaseHandlerHelper> networkProvider;

  private final Provider<NotificationCenter> sessionProvider;

  public ScreenHostFactory(Provider<Context> contextProvider,
      Provider<ModulesManager> repositoryProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<DataSource> dataSourceProvider, Provider<TCSComponentsProvider> componentsProvider,
      Provider<NotificationIconHelper> storageProvider,
      Provider<AnalyticsManager> loggerProvider, Provider<BaseHandlerHelper> networkProvider,
      Provider<NotificationCenter> sessionProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.componentsProvider = componentsProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PushNotificationHandler get() {
    // The argument order is positional and must match the nine-argument constructor; the
    // ModulesManager and the DataSource are distinct types, so a swap there fails to compile, but
    // a reorder between same-typed slots would not.
    return provideScreenHost(contextProvider.get(), repositoryProvider.get(), stateControllerProvider.get(), dataSourceProvider.get(), componentsProvider.get(), storageProvider.get(), loggerProvider.get(), networkProvider.get(), sessionProvider.get());
  }

  public static ScreenHostFactory create(Provider<Context> contextProvider,
      Provider<ModulesManager> repositoryProvider,
      Provider<ApplicationStateController> stateControllerProvider,
      Provider<DataSource> dataSourceProvider, Provider<TCSComponentsProvider> componentsProvider,
      Provider<NotificationIconHelper> storageProvider,
      Provider<AnalyticsManager> loggerProvider, Provider<BaseHandlerHelper> networkProvider,
      Provider<NotificationCenter> sessionProvider) {
    return new ScreenHostFactory(contextProvider, repositoryProvider, stateControllerProvider, dataSourceProvider, componentsProvider, storageProvider, loggerProvider, networkProvider, sessionProvider);
  }

  /**
   * Static entry point that builds the handler from values already resolved; the parameter order
   * matches the constructor.
   */
  public static PushNotificationHandler provideScreenHost(Context context,
      ModulesManager repository, ApplicationStateController stateController,
      DataSource dataSource, TCSComponentsProvider components,
      NotificationIconHelper storage, AnalyticsManager logger, BaseHandlerHelper network,
      NotificationCenter session) {
    return new PushNotificationHandler(context, repository, stateController, dataSource, components, storage, logger, network, session);
  }
}
