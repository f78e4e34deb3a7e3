/*
 * Creates ActiveModulesPresenter objects for dependency injection. get pulls one value from each
 * of its five providers and passes them to newInstance, which calls the constructor in that same
 * order. create and the public constructor do the same thing and leave the providers unread until
 * get is called.
 */
package modules.presentation;

import app.deviceinfo.EventsApi2;
import app.tracking3.AnalyticsManager;
import ui.swipe.DelayedRemovalHandler;

import javax.inject.Provider;

import app.contracts.DataSource;
import modules.ModulesManager;

import dagger.internal.Factory;

/**
 * Factory that creates {@link ActiveModulesPresenter} instances from its providers.
 */
public final class PushSettingsFactory implements Factory<ActiveModulesPresenter> {
  /**
   * Stored, not read: no provider is queried until get runs.
   */
  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<DataSource> dataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DelayedRemovalHandler> delayedRemovalHandlerProvider;

  private final Provider<EventsApi2> eventsApi2Provider;

  public PushSettingsFactory(Provider<ModulesManager> modulesManagerProvider,
      Provider<DataSource> dataSourceProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DelayedRemovalHandler> delayedRemovalHandlerProvider, Provider<EventsApi2> eventsApi2Provider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.delayedRemovalHandlerProvider = delayedRemovalHandlerProvider;
    this.eventsApi2Provider = eventsApi2Provider;
  }

  /**
   * Providers are read in field order on each call, and every call returns a newly constructed
   * presenter.
   */
  @Override
  public ActiveModulesPresenter get() {
    return newInstance(modulesManagerProvider.get(), dataSourceProvider.get(), analyticsManagerProvider.get(), delayedRemovalHandlerProvider.get(), eventsApi2Provider.get());
  }

  public static PushSettingsFactory create(Provider<ModulesManager> modulesManagerProvider,
      Provider<DataSource> dataSourceProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DelayedRemovalHandler> delayedRemovalHandlerProvider, Provider<EventsApi2> eventsApi2Provider) {
    return new PushSettingsFactory(modulesManagerProvider, dataSourceProvider, analyticsManagerProvider, delayedRemovalHandlerProvider, eventsApi2Provider);
  }

  /**
   * Takes values that are already resolved, so it can build the presenter without any providers;
   * the five arguments are passed by position and must follow the constructor's order.
   */
  public static ActiveModulesPresenter newInstance(ModulesManager modulesManager, DataSource dataSource,
      AnalyticsManager analyticsManager, DelayedRemovalHandler delayedRemovalHandler, EventsApi2 eventsApi2) {
    return new ActiveModulesPresenter(modulesManager, dataSource, analyticsManager, delayedRemovalHandler, eventsApi2);
  }
}
